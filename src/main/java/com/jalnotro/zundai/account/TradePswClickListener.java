/*
 * Click handler that passes every press of its view to the set-trade-password activity's submit.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class TradePswClickListener implements View.OnClickListener {
    final SetTradePswActivity activity;

    TradePswClickListener(SetTradePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
