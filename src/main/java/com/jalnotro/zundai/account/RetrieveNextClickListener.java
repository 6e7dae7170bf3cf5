/*
 * Validates and submits the first step of the retrieval form. Both fields are trimmed. An empty
 * phone or an empty code each gets its own hint toast. The code verification request is sent only
 * when both fields are filled.
 */
package com.jalnotro.zundai.account;

import android.text.TextUtils;
import android.view.View;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.DialogUtil;

class RetrieveNextClickListener implements View.OnClickListener {
    final RetrieveTradePswFragment fragment;

    RetrieveNextClickListener(RetrieveTradePswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final String phone = fragment.phoneInput.getText().toString().trim();
        String code = fragment.codeInput.getText().toString().trim();
        // The phone is checked before the code, so with both fields empty only the phone hint
        // appears. Only emptiness is checked here; the phone format check is in requestSmsCode.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showToast(fragment.getActivity(), fragment.getString(R.string.hint_mobile_number));
        } else if (TextUtils.isEmpty(code)) {
            DialogUtil.showToast(fragment.getActivity(), fragment.getString(R.string.hint_dynamic_code));
        } else {
            ErrorMessages errorMessages = ErrorMessages.phoneVerifyMessages();
            // The phone is also passed to the callback so the next step can reuse the verified
            // number.
            ApiRequests.verifyTradePswCode(phone, code,
                    new ResetTradePswCallback(this, BaseResp.class,
                            fragment.getActivity(), errorMessages, phone));
        }
    }
}
