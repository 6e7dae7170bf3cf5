/*
 * The splash timer: logs in again with the credentials saved at the last login, if there are any
 * and the app holds no token yet (a relaunch keeps the running session).
 */
package com.jalnotro.zundai.login;

import android.text.TextUtils;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.login.bean.LoginInfo;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.PrefsStore;

class WelcomeTimerRunnable implements Runnable {

    final WelcomeActivity activity;

    WelcomeTimerRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginInfo loginInfo = PrefsStore.getLoginInfo(activity);
        if (loginInfo != null && TextUtils.isEmpty(App.getInstance().getToken())) {
            // The application context outlives the splash, which finishes before the reply.
            ApiRequests.loginWithInfo(loginInfo, new AutoLoginCallback(LoginRegisterResp.class,
                    activity.getApplicationContext(), ErrorMessages.loginMessages()));
        }
    }
}
