/*
 * Receives the account security list from a request and stores it on the App singleton through
 * setSecurityList; LoginSuccessReceiver creates it after an automatic login.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ContextListener;

class AccountSecurityCallback extends ContextListener<AccountSecurityList> {
	@Override
	public void onSuccess(AccountSecurityList data) {
		App.getInstance().setSecurityList(data);
	}

	final MainActivity activity;

	/**
	 * Callers pass the response bean class as cls, for example AccountSecurityList.class, along
	 * with the context ContextListener needs.
	 */
	AccountSecurityCallback(MainActivity activity, Class cls, Context context) {
		super(cls, context);
		this.activity = activity;
	}
}
