/*
 * Hands each tick of the password reset screen's countdown to its handler as message 1 with the seconds in arg1.
 */
package com.jalnotro.zundai.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.util.BroadcastUtil;

class ForgetCountdownReceiver extends BroadcastReceiver {

    final PswForgetFragment fragment;

    ForgetCountdownReceiver(PswForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.handler.obtainMessage(1, intent.getIntExtra(BroadcastUtil.EXTRA_SECONDS, 0), 0).sendToTarget();
    }
}
