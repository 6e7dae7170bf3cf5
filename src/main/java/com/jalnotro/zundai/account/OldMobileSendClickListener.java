/*
 * Calls sendCode on OldMobileCertificationActivity every time the attached view is clicked.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class OldMobileSendClickListener implements View.OnClickListener {

    final OldMobileCertificationActivity activity;

    OldMobileSendClickListener(OldMobileCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCode();
    }
}
