/*
 * Updates the send-code button from countdown messages. A message with what 1 carries the seconds
 * left in arg1. While that value is positive, the button is disabled and shows a countdown. At
 * zero or below, it is enabled again with its normal label.
 */
package com.jalnotro.zundai.account;

import android.os.Handler;
import android.os.Message;

import com.jalnotro.zundai.R;

class MobileBindHandler extends Handler {
    final MobileBindActivity activity;

    MobileBindHandler(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 1:
                // arg1 holds the seconds left before the code may be resent
                int count = msg.arg1;
                if (count > 0) {
                    activity.sendCodeButton.setEnabled(false);
                    // For arg1 = 42 the button reads "42s后重发".
                    activity.sendCodeButton.setText(count + "s后重发");
                } else {
                    activity.sendCodeButton.setEnabled(true);
                    activity.sendCodeButton
                            .setText(activity
                                    .getString(R.string.get_dynamic_code));
                }
                break;
        }
    }
}
