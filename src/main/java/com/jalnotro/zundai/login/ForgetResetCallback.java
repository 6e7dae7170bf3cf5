/*
 * Starts the password-reset screen's resend countdown once the code has been sent.
 */
package com.jalnotro.zundai.login;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

class ForgetResetCallback extends ContextListener<BaseResp> {
    final PswForgetFragment fragment;

    ForgetResetCallback(PswForgetFragment fragment, Class<BaseResp> clazz, Context context,
                        ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.fragment = fragment;
    }

    /**
     * The countdown starts only when the server replies with code "0", so a failed or unanswered
     * send does not disable the send-code button.
     */
    @Override
    public void onSuccess(BaseResp resp) {
        fragment.startCountDown();
    }
}
