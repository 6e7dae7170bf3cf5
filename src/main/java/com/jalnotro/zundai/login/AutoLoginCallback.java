/*
 * Handles the splash's auto-login: stores the token and tells MainActivity through the
 * "autoLoginSuccess" broadcast.
 */
package com.jalnotro.zundai.login;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;

class AutoLoginCallback extends ContextListener<LoginRegisterResp> {

    /**
     * Error handling comes from ContextListener with the given messages; this class overrides only
     * success.
     */
    AutoLoginCallback(Class<LoginRegisterResp> clazz, Context context, ErrorMessages messages) {
        super(clazz, context, messages);
    }

    @Override
    public void onSuccess(LoginRegisterResp resp) {
        // The token is stored before the broadcast, so a receiver of "autoLoginSuccess" that reads
        // App's token already sees the new value.
        App.getInstance().setToken(resp.getUserToken());
        getContext().sendBroadcast(new Intent("autoLoginSuccess"));
    }
}
