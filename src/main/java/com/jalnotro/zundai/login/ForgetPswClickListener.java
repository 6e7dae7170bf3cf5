/*
 * Opens PswForgetActivity on click; LoginActivity stays in the back stack, so leaving the reset
 * flow returns to it.
 */
package com.jalnotro.zundai.login;

import android.content.Intent;
import android.view.View;

class ForgetPswClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPswClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PswForgetActivity.class);
        activity.startActivity(intent);
    }
}
