/*
 * Runs the resend countdown on OldMobileCertificationActivity's sendCodeButton. It reads messages
 * whose what is 1 and whose arg1 is the remaining seconds, and ignores other what values.
 */
package com.jalnotro.zundai.account;

import android.os.Handler;
import android.os.Message;

import com.jalnotro.zundai.R;

class OldMobileHandler extends Handler {

    final OldMobileCertificationActivity activity;

    OldMobileHandler(OldMobileCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int times = msg.arg1;
                // A positive count such as 42 disables the button and shows "42s后重发"; a count of 0
                // or below re-enables it with the get_dynamic_code label.
                if (times > 0) {
                    activity.sendCodeButton.setEnabled(false);
                    activity.sendCodeButton.setText(times + "s后重发");
                } else {
                    activity.sendCodeButton.setEnabled(true);
                    activity.sendCodeButton.setText(activity.getString(R.string.get_dynamic_code));
                }
                break;
        }
    }
}
