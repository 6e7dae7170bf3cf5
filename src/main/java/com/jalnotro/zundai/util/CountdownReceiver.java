/*
 * Receives countdown ticks and hands each to the handler as message 1 with the seconds in arg1.
 */
package com.jalnotro.zundai.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class CountdownReceiver extends BroadcastReceiver {
    final Handler handler;

    public CountdownReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.obtainMessage(1, intent.getIntExtra(BroadcastUtil.EXTRA_SECONDS, 0), 0).sendToTarget();
    }
}
