/*
 * Click handler that passes every press of its view to the recharge/withdraw activity's
 * submitWithdraw.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final RechargeWithDrawActivity activity;

    WithdrawClickListener(RechargeWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitWithdraw();
    }
}
