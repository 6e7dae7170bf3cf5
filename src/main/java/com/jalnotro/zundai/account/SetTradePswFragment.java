/*
 * Second step of trade password retrieval: the user types the new password twice and submits it.
 * It is sent with the phone number the hosting activity kept from the first step. The click
 * listener calls submitTradePsw, which checks the inputs in order and only then sends the reset
 * request. A SetTradePswResultCallback handles the reply.
 */
package com.jalnotro.zundai.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class SetTradePswFragment extends Fragment {
    EditTextWithClearBtn newPswInput;
    EditTextWithClearBtn confirmPswInput;
    Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the retrieval layout's second page; the trade-password hints are set in code.
        View root = inflater.inflate(R.layout.fragment_retrieve_psw_two, container, false);
        newPswInput = (EditTextWithClearBtn) root.findViewById(R.id.et_new_psw);
        confirmPswInput = (EditTextWithClearBtn) root.findViewById(R.id.et_new_psw_confirm);
        newPswInput.setHint(getString(R.string.hint_new_trade_psw));
        confirmPswInput.setHint(getString(R.string.hint_new_trade_psw_confirm));
        submitButton = (Button) root.findViewById(R.id.btn_finish);
        submitButton.setOnClickListener(new SetTradePswClickListener(this));
        return root;
    }

    final void submitTradePsw() {
        String psw = newPswInput.getText().toString().trim();
        String pswConfirm = confirmPswInput.getText().toString().trim();
        // The checks run in order: empty new password, empty confirmation, then mismatch. For
        // example, "1234" and "1243" are both filled, so they show the mismatch hint. Both values
        // are trimmed first, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(psw)) {
            DialogUtil.showToast(getActivity(), getString(R.string.hint_new_trade_psw));
        } else if (TextUtils.isEmpty(pswConfirm)) {
            DialogUtil.showToast(getActivity(), getString(R.string.hint_new_trade_psw_confirm));
        } else if (!psw.equals(pswConfirm)) {
            DialogUtil.showToast(getActivity(), getString(R.string.hint_psw_confirm_fail));
        } else {
            ErrorMessages errorMessages = ErrorMessages.resetPasswordMessages();
            // The host must be a TradePswForgetActivity. Its getMobile returns the phone that
            // ResetTradePswCallback stored after step one. Both the password and its confirmation
            // are sent.
            ApiRequests.resetTradePsw(((TradePswForgetActivity) getActivity()).getMobile(),
                    psw, pswConfirm, new SetTradePswResultCallback(this, BaseResp.class, getActivity(),
                            errorMessages));
        }
    }
}
