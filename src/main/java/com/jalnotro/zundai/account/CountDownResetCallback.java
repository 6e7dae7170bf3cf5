/*
 * Handler for the SMS code send on the trade password retrieval screen. Once the server accepts
 * the send, the fragment starts its button countdown. A rejected send is reported with the
 * supplied SMS error messages.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

class CountDownResetCallback extends ContextListener<BaseResp> {
    final RetrieveTradePswFragment fragment;

    CountDownResetCallback(RetrieveTradePswFragment fragment, Class clazz, Context context,
                           ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        fragment.resetCountDown();
    }
}
