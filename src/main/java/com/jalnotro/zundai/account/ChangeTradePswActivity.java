/*
 * Changes the trade password: onCreate binds the three inputs and gives the confirm button a
 * ChangeTradePswClickListener, and submitChange checks the fields and sends changeTradePsw with
 * the trade-password error messages behind a waiting dialog.
 */
package com.jalnotro.zundai.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class ChangeTradePswActivity extends BaseActivity {

    EditTextWithClearBtn oldPswInput;
    EditTextWithClearBtn newPswInput;
    EditTextWithClearBtn confirmPswInput;

    Button confirmButton;

    /**
     * Checks the old, new and confirmation fields in that order and shows a toast for the first
     * one that is empty after trimming; it doesn't compare new and confirmation, and all three
     * values are sent.
     */
    final void submitChange() {
        String oldPsw = oldPswInput.getText().toString().trim();
        String newPsw = newPswInput.getText().toString().trim();
        String newPswConfirm = confirmPswInput.getText().toString().trim();

        if (TextUtils.isEmpty(oldPsw)) {
            DialogUtil.showToast(this, getString(R.string.hint_old_trade_psw));
            return;
        }

        if (TextUtils.isEmpty(newPsw)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_trade_psw));
            return;
        }

        if (TextUtils.isEmpty(newPswConfirm)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_trade_psw_confirm));
            return;
        }

        ErrorMessages bindMessages = ErrorMessages.changeTradePasswordMessages();
        // Unlike the login-password screen, the callback gets no copy of the new password.
        ApiRequests.changeTradePsw(oldPsw, newPsw, newPswConfirm,
                new ChangeTradePswCallback(this, BaseResp.class, this, bindMessages));

        showWaitingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_trade_psw);

        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        oldPswInput = (EditTextWithClearBtn) findViewById(R.id.et_current_psw);
        newPswInput = (EditTextWithClearBtn) findViewById(R.id.et_new_psw);
        confirmPswInput = (EditTextWithClearBtn) findViewById(R.id.et_new_psw_confirm);

        confirmButton = (Button) findViewById(R.id.confirm);
        // The listener is given this activity; the button is the only way a submission starts
        // here.
        confirmButton.setOnClickListener(new ChangeTradePswClickListener(this));
    }
}
