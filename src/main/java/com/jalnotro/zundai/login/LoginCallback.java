/*
 * Handles the login response for LoginActivity: every outcome hides the waiting dialog, and
 * success also stores the token and credentials and moves on to MainActivity.
 */
package com.jalnotro.zundai.login;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.SessionManager;

class LoginCallback extends ContextListener<LoginRegisterResp> {
    final LoginActivity loginActivity;
    final String account, password;

    LoginCallback(LoginActivity loginActivity, Class resClass, Context provider, ErrorMessages errorMessages, String account, String password) {
        super(resClass, provider, errorMessages);
        this.loginActivity = loginActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void showNetworkError() {
        // The base handling runs first, then the dialog is hidden.
        super.showNetworkError();
        loginActivity.showWaiting(false);
    }

    @Override
    public void onSuccess(LoginRegisterResp obj) {
        // On success: hide the dialog, store the token in App before MainActivity starts, open
        // MainActivity, then save the account and password and refresh account data through
        // SessionManager.
        loginActivity.showWaiting(false);
        App.getInstance().setToken(obj.getUserToken());
        Intent intent = new Intent(loginActivity, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginActivity.startActivity(intent);
        SessionManager.saveCredentials(account, password);
        SessionManager.refreshAccountData();
    }

    @Override
    public void showError(BaseResp res) {
        super.showError(res);
        loginActivity.showWaiting(false);
    }
}
