/*
 * The next button of the password reset's first step: checks the phone and the code, then has
 * the server verify them before step two.
 */
package com.jalnotro.zundai.login;

import android.text.TextUtils;
import android.view.View;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.DialogUtil;

class ForgetNextClickListener implements View.OnClickListener {

    final PswForgetFragment fragment;

    ForgetNextClickListener(PswForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String phone = fragment.phoneEdit.getText().toString().trim();
        String code = fragment.codeEdit.getText().toString().trim();
        // The phone is checked first, so when both fields are empty only the phone hint shows. No
        // request is sent until both are filled.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showToast(fragment.getActivity(), fragment.getString(R.string.hint_mobile_number));
        } else if (TextUtils.isEmpty(code)) {
            DialogUtil.showToast(fragment.getActivity(), fragment.getString(R.string.hint_dynamic_code));
        } else {
            // BaseResp is enough here because a successful reply carries no data; the phone is
            // passed along so ForgetVerifyCallback can give it to step two.
            ApiRequests.verifyResetCode(phone, code, new ForgetVerifyCallback(fragment, BaseResp.class,
                    fragment.getActivity(), ErrorMessages.phoneVerifyMessages(), phone));
        }
    }
}
