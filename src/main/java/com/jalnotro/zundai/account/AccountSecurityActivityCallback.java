/*
 * Loading-style handler for the account security list on the security screen. On success it keeps
 * the list both on the activity and in the App singleton. It then has the activity refresh its
 * status display from that list.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.LoadingListener;

class AccountSecurityActivityCallback extends LoadingListener<AccountSecurityList> {
    final AccountSecurityActivity activity;

    AccountSecurityActivityCallback(AccountSecurityActivity activity, Class clazz, Context context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccountSecurityList resp) {
        activity.securityList = resp;
        App.getInstance().setSecurityList(resp);
        activity.refreshStatus();
    }
}
