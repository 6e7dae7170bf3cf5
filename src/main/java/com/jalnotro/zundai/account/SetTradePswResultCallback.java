package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

/**
 * Closes the recovery flow once the new trade password is accepted.
 */
class SetTradePswResultCallback extends ContextListener<BaseResp> {
    final SetTradePswFragment fragment;

    SetTradePswResultCallback(SetTradePswFragment fragment, Class clazz, Context context,
                              ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // The activity the request was sent from, which the fragment no longer reaches once it has
        // been popped or detached.
        ((Activity) getContext()).finish();
    }
}
