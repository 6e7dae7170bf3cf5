/*
 * Calls verifyCode on OldMobileCertificationActivity every time the attached view is clicked.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class OldMobileNextClickListener implements View.OnClickListener {

    final OldMobileCertificationActivity activity;

    OldMobileNextClickListener(OldMobileCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyCode();
    }
}
