/*
 * Click handler that passes every press of its view to the recharge activity's submitRecharge.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecharge();
    }
}
