/*
 * Opens AddBankCardActivity from the "add a card" entry of MyBankCardActivity, for the result that
 * its onActivityResult waits for.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.view.View;

class AddBankCardClickListener implements View.OnClickListener {

    final MyBankCardActivity activity;

    AddBankCardClickListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, AddBankCardActivity.class), activity.requestCode);
    }
}
