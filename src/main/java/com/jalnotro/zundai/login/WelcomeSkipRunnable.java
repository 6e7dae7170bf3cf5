/*
 * The splash's main task: opens MainActivity and finishes the splash screen.
 */
package com.jalnotro.zundai.login;

import android.content.Intent;

import com.jalnotro.zundai.invest.MainActivity;

class WelcomeSkipRunnable implements Runnable {

    final WelcomeActivity activity;

    WelcomeSkipRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
