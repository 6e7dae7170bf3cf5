/*
 * Forwards a tap on the attached view to InvestNowActivity.submitInvest and does nothing else.
 */
package com.jalnotro.zundai.invest;

import android.view.View;

class InvestNowSubmitClickListener implements View.OnClickListener {

    final InvestNowActivity activity;

    InvestNowSubmitClickListener(InvestNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitInvest();
    }
}
