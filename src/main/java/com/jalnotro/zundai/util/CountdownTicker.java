/*
 * One countdown: each run broadcasts the seconds left and, until 0 has been sent, runs again a
 * second later.
 */
package com.jalnotro.zundai.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class CountdownTicker implements Runnable {
    final Context context;
    final String action;
    final Handler handler;
    int seconds = 60;

    CountdownTicker(Context context, String action, Handler handler) {
        this.context = context;
        this.action = action;
        this.handler = handler;
    }

    @Override
    public void run() {
        context.sendBroadcast(new Intent(action).putExtra(BroadcastUtil.EXTRA_SECONDS, seconds));
        seconds--;
        if (seconds >= 0) {
            handler.postDelayed(this, 1000);
        }
    }
}
