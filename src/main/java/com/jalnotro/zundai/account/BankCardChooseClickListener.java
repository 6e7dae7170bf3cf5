/*
 * Handles a tap in MyBankcardChooseActivity's list. It returns the tapped card as the "bankcard"
 * extra with RESULT_OK and closes the chooser.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.account.list.OnItemClickListener;

class BankCardChooseClickListener implements OnItemClickListener {

    final MyBankcardChooseActivity activity;

    BankCardChooseClickListener(MyBankcardChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // position indexes cards directly, so cards must be in the same order as the displayed
        // rows.
        intent.putExtra("bankcard", activity.cards.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
