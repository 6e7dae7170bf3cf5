package com.jalnotro.zundai.invest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginSuccessReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("autoLoginSuccess".equals(intent.getAction())) {
			activity.refreshLoginState();
			activity.loadUnreadMessages();
		}
	}

	final MainActivity activity;

	LoginSuccessReceiver(MainActivity activity) {
		this.activity = activity;
	}
}
