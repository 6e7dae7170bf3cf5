/*
 * Starts the register screen's resend countdown once the code has been sent.
 */
package com.jalnotro.zundai.login;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

/**
 * Only onSuccess is overridden, so every other outcome of the send-code request is left to
 * ContextListener, which receives the errorMessages.
 */
class RegisterSendCodeCallback extends ContextListener<BaseResp> {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity, Class<BaseResp> clazz, Context context,
                             ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // The countdown starts only after the code was sent, so a failed send leaves the button
        // enabled for another try.
        activity.startCountDown();
    }
}
