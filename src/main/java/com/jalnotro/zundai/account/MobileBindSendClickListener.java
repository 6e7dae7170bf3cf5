/*
 * Forwards a tap on the send button to the activity's requestDynamicCode. The view argument is not
 * used.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class MobileBindSendClickListener implements View.OnClickListener {
    final MobileBindActivity activity;

    MobileBindSendClickListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestDynamicCode();
    }
}
