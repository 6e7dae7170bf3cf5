/*
 * Runs the register screen's resend countdown: broadcasts "timeCountDown" once a second with the seconds left.
 */
package com.jalnotro.zundai.login;

import com.jalnotro.zundai.util.BroadcastUtil;

class RegisterCountdownRunnable implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BroadcastUtil.startCountdown(activity.getApplicationContext(), "timeCountDown");
    }
}
