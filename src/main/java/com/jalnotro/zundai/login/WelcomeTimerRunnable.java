/*
 * The splash timer: logs in again with the credentials saved at the last login, if there are any.
 */
package com.jalnotro.zundai.login;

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
        if (loginInfo != null) {
            // The application context outlives the splash, which finishes before the reply.
            ApiRequests.loginWithInfo(loginInfo, new AutoLoginCallback(LoginRegisterResp.class,
                    activity.getApplicationContext(), ErrorMessages.loginMessages()));
        }
    }
}
