/*
 * Handler for the user info reload the guard starts when it is built around a fragment. On success
 * it only replaces the cached user info in the App singleton.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ContextListener;

class FragmentUserInfoCallback extends ContextListener<UserInfoResp> {
    final OpenAccountGuard owner;

    FragmentUserInfoCallback(OpenAccountGuard owner, Class clazz, Context context) {
        super(clazz, context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserInfoResp resp) {
        App.getInstance().setUserInfo(resp.getUserInfo());
    }
}
