/*
 * Closes the trade password screen once the change request succeeds. The reply body is not read.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;

class ChangeTradePswCallback extends LoadingListener<BaseResp> {
    final ChangeTradePswActivity activity;

    ChangeTradePswCallback(ChangeTradePswActivity activity,Class class_, Context context, ErrorMessages errorMessages) {
        super(class_, context, errorMessages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        // Unlike the login password callback, nothing is stored locally before closing.
        activity.finish();
    }
}
