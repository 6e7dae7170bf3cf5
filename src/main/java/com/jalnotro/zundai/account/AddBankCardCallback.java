/*
 * Completion handler for adding a bank card. On success the activity reports RESULT_OK to the
 * screen that started it and then closes. Failures are shown through the loading listener base,
 * using the supplied error messages.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;

class AddBankCardCallback extends LoadingListener<BaseResp> {
    final AddBankCardActivity activity;

    AddBankCardCallback(AddBankCardActivity activity, Class clazz, Context context, ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
