/*
 * Callback for fetching user info for MainActivity. On success it stores the returned user info in
 * the App singleton and only then calls refreshLoginState, so the refresh sees the new data.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.LoadingListener;

class MainUserInfoCallback extends LoadingListener<UserInfoResp> {


    final MainActivity activity;

    MainUserInfoCallback(MainActivity activity, Class c, Context context) {
        super(c, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoResp successResp) {
        // The App-wide copy is replaced, so any code that later reads App.getInstance() sees this
        // user info.
        App.getInstance().setUserInfo(successResp.getUserInfo());
        activity.refreshLoginState();
    }

}
