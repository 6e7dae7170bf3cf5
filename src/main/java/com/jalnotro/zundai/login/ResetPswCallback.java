/*
 * Returns to LoginActivity after a successful password reset; only onSuccess is overridden, so
 * other outcomes keep ContextListener's handling.
 */
package com.jalnotro.zundai.login;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;

class ResetPswCallback extends ContextListener<BaseResp> {
    final RetrievePswTwoFragment fragment;

    ResetPswCallback(RetrievePswTwoFragment fragment, Class resClass, Context provider, ErrorMessages errorMessages) {
        super(resClass, provider, errorMessages);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        // CLEAR_TOP removes the reset screens above an existing LoginActivity, so back does not
        // lead into the finished flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
