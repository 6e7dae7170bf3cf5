/*
 * Forwards a click on the login button to LoginActivity.attemptLogin, which does all the checking.
 */
package com.jalnotro.zundai.login;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptLogin();
    }
}
