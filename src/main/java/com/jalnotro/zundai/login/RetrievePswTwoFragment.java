/*
 * Second step of the password reset: reads a new password twice, checks both, and sends them with
 * the phone number kept by PswForgetActivity. ResetPswCallback takes over once the server answers.
 */
package com.jalnotro.zundai.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class RetrievePswTwoFragment extends android.support.v4.app.Fragment {

    EditTextWithClearBtn newPswEdit, confirmPswEdit;

    Button finishButton;

    final void submitNewPsw() {
        // Both entries are trimmed, so spaces at either end are dropped before the comparison and
        // the submission.
        String newPsw = newPswEdit.getText().toString().trim();
        String confirmPsw = confirmPswEdit.getText().toString().trim();

        // Checks stop at the first failure, in this order: new password empty, confirmation empty,
        // then mismatch.
        if (TextUtils.isEmpty(newPsw)) {
            DialogUtil.showToast(getActivity(), getString(R.string.hint_new_login_psw));
            return;
        } else if (TextUtils.isEmpty(confirmPsw)) {
            DialogUtil.showToast(getActivity(), getString(R.string.hint_new_login_psw_confirm));
            return;
        } else if (!newPsw.equals(confirmPsw)) {
            DialogUtil.showToast(getActivity(), getString(R.string.hint_psw_confirm_fail));
            return;
        }

        ErrorMessages errorMessages = ErrorMessages.changePasswordMessages();
        // The cast requires this fragment to be hosted by PswForgetActivity, or it throws
        // ClassCastException; the phone is whatever step one stored there, and null if setPhone
        // never ran.
        ApiRequests.resetLoginPsw(((PswForgetActivity)getActivity()).getPhone(), newPsw, confirmPsw,
                new ResetPswCallback(this, BaseResp.class, getActivity(), errorMessages));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retrieve_psw_two, container, false);

        newPswEdit = (EditTextWithClearBtn) view.findViewById(R.id.et_new_psw);
        confirmPswEdit = (EditTextWithClearBtn) view.findViewById(R.id.et_new_psw_confirm);
        finishButton = (Button) view.findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(new ConfirmClickListener(this));

        return view;
    }
}
