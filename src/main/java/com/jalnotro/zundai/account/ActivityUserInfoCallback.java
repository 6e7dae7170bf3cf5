/*
 * Handler for the user info reload the guard starts when it is built around an activity. On
 * success it only replaces the cached user info in the App singleton.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.LoadingListener;

class ActivityUserInfoCallback extends LoadingListener<UserInfoResp> {
    final OpenAccountGuard owner;

    ActivityUserInfoCallback(OpenAccountGuard outer, Class clazz, Context context) {
        super(clazz, context);
        this.owner = outer;
    }

    @Override
    public void onSuccess(UserInfoResp resp) {
        App.getInstance().setUserInfo(resp.getUserInfo());
    }
}
