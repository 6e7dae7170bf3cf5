/*
 * Appends the fetched banks to the activity's bank list and notifies its adapter, so the
 * RecyclerView redraws with the new rows.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.BankListResp;
import com.jalnotro.zundai.config.LoadingListener;

class BankListCallback extends LoadingListener<BankListResp> {
    final BankListActivity activity;

    BankListCallback(BankListActivity activity, Class class_,
                     Context context) {
        super(class_, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BankListResp bankListResp) {
        // addAll appends, so a second reply would add its banks after the first reply's banks.
        activity.bankList.addAll(bankListResp.getList());
        activity.bankAdapter.notifyDataSetChanged();
    }
}
