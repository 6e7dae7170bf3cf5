/*
 * Runs the password reset screen's resend countdown: broadcasts "pswForgetTimeCountDown" once a second with the seconds left.
 */
package com.jalnotro.zundai.login;

import com.jalnotro.zundai.util.BroadcastUtil;

class ForgetCountdownRunnable implements Runnable {

    final PswForgetFragment fragment;

    ForgetCountdownRunnable(PswForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BroadcastUtil.startCountdown(fragment.getActivity().getApplicationContext(), "pswForgetTimeCountDown");
    }
}
