/*
 * Callback for the invest submission. The LoadingListener base receives the context and error
 * messages, and the epay URL of a successful InvestResp is handed to the activity's openPayPage.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.bean.InvestResp;

/**
 * 我要投资
 */
class InvestNowCallback extends LoadingListener<InvestResp> {

    final InvestNowActivity activity;

    InvestNowCallback(InvestNowActivity activity, Class c, Context context, ErrorMessages messages) {
        super(c, context, messages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(InvestResp successResp) {
        activity.openPayPage(successResp.getEpayUrl());
    }
}
