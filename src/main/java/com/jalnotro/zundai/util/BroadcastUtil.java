/*
 * The SMS-code countdown: startCountdown broadcasts the action once a second with the seconds left,
 * 60 down to 0; registerCountdownReceiver hands each tick to a handler as what=1, arg1=seconds.
 */
package com.jalnotro.zundai.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

public class BroadcastUtil {

    static final String EXTRA_SECONDS = "seconds";

    public static void startCountdown(Context context, String action) {
        new CountdownTicker(context, action, new Handler(Looper.getMainLooper())).run();
    }

    /**
     * Registered with context.registerReceiver, so the caller unregisters it the same way.
     */
    public static BroadcastReceiver registerCountdownReceiver(Context context, String action, Handler handler) {
        BroadcastReceiver receiver = new CountdownReceiver(handler);
        context.registerReceiver(receiver, new IntentFilter(action));
        return receiver;
    }
}
