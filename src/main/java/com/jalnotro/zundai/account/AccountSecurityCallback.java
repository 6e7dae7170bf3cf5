/*
 * Handler for a security list fetch started from the account home fragment. On success it only
 * caches the list in the App singleton and does not redraw anything on the fragment.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ContextListener;

class AccountSecurityCallback extends ContextListener<AccountSecurityList> {
    final AccountHomeFragment fragment;

    AccountSecurityCallback(AccountHomeFragment fragment, Class clazz, Context context) {
        super(clazz, context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AccountSecurityList resp) {
        App.getInstance().setSecurityList(resp);
    }
}
