/*
 * Handler for the old-phone code check. When the server accepts the code, the activity moves on to
 * the new phone step. Rejections use the supplied error messages.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

class OldMobileCertDoneCallback extends ContextListener<BaseResp> {
    final OldMobileCertificationActivity activity;

    OldMobileCertDoneCallback(OldMobileCertificationActivity activity, Class clazz, Context context, ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        activity.goToNewMobile();
    }
}
