/*
 * Forwards a tap on the submit button to the activity's submitMobileBind. The view argument is not
 * used.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class MobileBindSubmitClickListener implements View.OnClickListener {
    final MobileBindActivity activity;

    MobileBindSubmitClickListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitMobileBind();
    }
}
