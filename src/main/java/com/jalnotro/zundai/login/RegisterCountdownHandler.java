/*
 * Drives the register screen's send-code button from countdown messages that carry the seconds left in
 * arg1: disabled and counting while time remains, enabled with its label back at zero.
 */
package com.jalnotro.zundai.login;

import android.os.Handler;
import android.os.Message;

import com.jalnotro.zundai.R;

class RegisterCountdownHandler extends Handler {

    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            int time = msg.arg1;
            if (time > 0) {
                activity.dynamicCodeButton.setEnabled(false);
                activity.dynamicCodeButton.setText(time + "s后重发");
            } else {
                activity.dynamicCodeButton.setEnabled(true);
                activity.dynamicCodeButton.setText(activity.getString(R.string.get_dynamic_code));
            }
        }
    }
}
