/*
 * Broadcast receiver for MainActivity that acts only on the autoLoginSuccess action. It refreshes
 * the login state, reloads the unread messages, and requests the user info and the account
 * security list; their callbacks handle the results.
 */
package com.jalnotro.zundai.invest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.config.ApiRequests;

class LoginSuccessReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the constant means an intent with a null action is ignored rather than
		// throwing.
		if ("autoLoginSuccess".equals(intent.getAction())) {
			activity.refreshLoginState();
			activity.loadUnreadMessages();
			ApiRequests.fetchUserInfo(new MainUserInfoCallback(activity,
					UserInfoResp.class, activity));
			ApiRequests.fetchAccountSecurity(new AccountSecurityCallback(activity,
					AccountSecurityList.class, activity));
		}
	}

	final MainActivity activity;

	LoginSuccessReceiver(MainActivity activity) {
		this.activity = activity;
	}
}
