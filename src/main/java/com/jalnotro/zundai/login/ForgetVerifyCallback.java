/*
 * After the server accepts the reset code, hands the phone to PswForgetActivity and shows step two.
 */
package com.jalnotro.zundai.login;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

class ForgetVerifyCallback extends ContextListener<BaseResp> {
    final PswForgetFragment fragment;
    final String phone;

    ForgetVerifyCallback(PswForgetFragment fragment, Class<BaseResp> clazz, Context context,
                         ErrorMessages errorMessages, String phone) {
        super(clazz, context, errorMessages);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // The cast needs the fragment to be hosted by PswForgetActivity. Any other host throws
        // ClassCastException, which BaseListener catches and reports as code "-1".
        PswForgetActivity activity = (PswForgetActivity) fragment.getActivity();
        // The phone is set before the second step is shown.
        activity.setPhone(phone);
        activity.showSecondStep();
    }
}
