/*
 * Hands each tick of the register screen's countdown to its handler as message 1 with the seconds in arg1.
 */
package com.jalnotro.zundai.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.util.BroadcastUtil;

class RegisterCountdownReceiver extends BroadcastReceiver {

    final RegisterActivity activity;

    RegisterCountdownReceiver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handler.obtainMessage(1, intent.getIntExtra(BroadcastUtil.EXTRA_SECONDS, 0), 0).sendToTarget();
    }
}
