/*
 * Drives the password reset screen's send-code button from countdown messages that carry the seconds left in
 * arg1: disabled and counting while time remains, enabled with its label back at zero.
 */
package com.jalnotro.zundai.login;

import android.os.Handler;
import android.os.Message;

import com.jalnotro.zundai.R;

class ForgetCountdownHandler extends Handler {

    final PswForgetFragment fragment;

    ForgetCountdownHandler(PswForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            int time = msg.arg1;
            if (time > 0) {
                fragment.sendCodeButton.setEnabled(false);
                fragment.sendCodeButton.setText(time + "s后重发");
            } else {
                fragment.sendCodeButton.setEnabled(true);
                fragment.sendCodeButton.setText(fragment.getString(R.string.get_dynamic_code));
            }
        }
    }
}
