/*
 * Handler for the phone-and-code check in trade password retrieval. On success the hosting
 * activity moves to the next step and keeps the phone number. The host must be a
 * TradePswForgetActivity, or the cast fails.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

class ResetTradePswCallback extends ContextListener<BaseResp> {
    final String phone;
    final RetrieveNextClickListener listener;

    ResetTradePswCallback(RetrieveNextClickListener listener, Class clazz, Context context,
                          ErrorMessages errorMessages, String phone) {
        super(clazz, context, errorMessages);
        this.listener = listener;
        // The phone is captured when Next is clicked, so the stored number is the one that was
        // checked, even if the field changes before the reply.
        this.phone = phone;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        ((TradePswForgetActivity) listener.fragment.getActivity()).showNextStep();
        ((TradePswForgetActivity) listener.fragment.getActivity()).setMobile(phone);
    }
}
