/*
 * Handler for the code send during old-phone verification. Once the server accepts the send,
 * BroadcastUtil starts a countdown under the old-phone reset timer key, using the application
 * context. Failures use the supplied error messages.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.BroadcastUtil;

class OldMobileCertCountdownCallback extends ContextListener<BaseResp> {
    final OldMobileCertificationActivity activity;

    OldMobileCertCountdownCallback(OldMobileCertificationActivity activity, Class clazz, Context context, ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        BroadcastUtil.startCountdown(activity.getApplicationContext(), "timeCountDownResetPhoneOld");
    }
}
