/*
 * Forwards a tap on a bank list row to the activity's selectBank, passing the row position.
 */
package com.jalnotro.zundai.account;

import android.view.View;

import com.jalnotro.zundai.account.list.OnItemClickListener;

class BankItemClickListener implements OnItemClickListener {
    final BankListActivity activity;

    BankItemClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.selectBank(position);
    }
}
