/*
 * Handles the register response: like a login, success stores the token and the credentials and
 * opens MainActivity.
 */
package com.jalnotro.zundai.login;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.SessionManager;

class RegisterCallback extends LoadingListener<LoginRegisterResp> {
    final RegisterActivity activity;
    final String account, password;

    RegisterCallback(RegisterActivity activity, Class<LoginRegisterResp> clazz, Context context,
                     ErrorMessages errorMessages, boolean showLoading, String account, String password) {
        // showLoading is passed to LoadingListener, which decides whether a loading indicator is
        // shown.
        super(clazz, context, errorMessages, showLoading);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(LoginRegisterResp obj) {
        // The token is stored before MainActivity starts, so calls made from the new screen carry
        // it.
        App.getInstance().setToken(obj.getUserToken());
        Intent intent = new Intent(activity, MainActivity.class);
        // If a MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above it, including this register screen. Otherwise a new one is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // startActivity returns at once, so the credentials are saved and account data refreshed
        // before this method ends.
        SessionManager.saveCredentials(account, password);
        SessionManager.refreshAccountData();
    }
}
