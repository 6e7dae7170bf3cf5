/*
 * The send-code button of the password reset's first step: sends a code to the typed phone.
 */
package com.jalnotro.zundai.login;

import android.view.View;

class ForgetSendClickListener implements View.OnClickListener {

    final PswForgetFragment fragment;

    ForgetSendClickListener(PswForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendDynamicCode(fragment.phoneEdit);
    }
}
