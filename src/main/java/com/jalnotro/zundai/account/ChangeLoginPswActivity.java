/*
 * Changes the login password: onCreate binds the three inputs and hands the confirm button to
 * ChangeLoginPswClickListener, and submitChange checks the fields and sends changeLoginPsw with
 * its error messages behind a waiting dialog.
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

public class ChangeLoginPswActivity extends BaseActivity {

    EditTextWithClearBtn oldPswInput;
    EditTextWithClearBtn newPswInput;
    EditTextWithClearBtn confirmPswInput;

    Button confirmButton;

    /**
     * Checks the old, new and confirmation fields in that order and shows a toast for the first
     * one that is empty after trimming. It doesn't compare the new password with the confirmation;
     * all three go to changeLoginPsw.
     */
    final void submitChange() {
        String oldPsw = oldPswInput.getText().toString().trim();
        String newPsw = newPswInput.getText().toString().trim();
        String newPswConfirm = confirmPswInput.getText().toString().trim();

        if (TextUtils.isEmpty(oldPsw)) {
            DialogUtil.showToast(this, getString(R.string.hint_old_login_psw));
            return;
        }

        if (TextUtils.isEmpty(newPsw)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_login_psw));
            return;
        }

        if (TextUtils.isEmpty(newPswConfirm)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_login_psw_confirm));
            return;
        }

        ErrorMessages bindMessages = ErrorMessages.changeLoginPasswordMessages();
        // The callback also gets the new password, which the trade-password screen's callback does
        // not.
        ApiRequests.changeLoginPsw(oldPsw, newPsw, newPswConfirm,
                new ChangeLoginPswCallback(this, BaseResp.class, this, bindMessages, newPsw));

        showWaitingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_psw);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        oldPswInput = (EditTextWithClearBtn) findViewById(R.id.et_current_psw);
        newPswInput = (EditTextWithClearBtn) findViewById(R.id.et_new_psw);
        confirmPswInput = (EditTextWithClearBtn) findViewById(R.id.et_new_psw_confirm);

        confirmButton = (Button) findViewById(R.id.confirm);
        // The listener is given this activity, the only way this screen starts a submission.
        confirmButton.setOnClickListener(new ChangeLoginPswClickListener(this));
    }
}
