/*
 * Form for setting the trade password. onCreate binds the two inputs and attaches
 * TradePswClickListener to the confirm button. submit trims both entries, requires each to be
 * non-empty, and sends both through ApiRequests.setTradePsw with tradePasswordMessages, showing a
 * waiting dialog.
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

/**
 * 设置交易密码
 */
public class SetTradePswActivity extends BaseActivity {

    EditTextWithClearBtn pswInput;
    EditTextWithClearBtn pswConfirmInput;
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_trade_psw);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pswInput = (EditTextWithClearBtn) findViewById(R.id.et_new_psw);
        pswConfirmInput = (EditTextWithClearBtn) findViewById(R.id.et_new_psw_confirm);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new TradePswClickListener(this));
    }

    final void submit() {
        // Leading and trailing spaces are dropped from both entries before they are checked and
        // sent.
        String psw = pswInput.getText().toString().trim();
        String pswConfirm = pswConfirmInput.getText().toString().trim();
        // The first entry is checked before the confirmation. This method does not compare them;
        // both go to setTradePsw as entered.
        if (TextUtils.isEmpty(psw)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_trade_psw));
        } else if (TextUtils.isEmpty(pswConfirm)) {
            DialogUtil.showToast(this,
                    getString(R.string.hint_new_trade_psw_confirm));
        } else {
            ApiRequests.setTradePsw(psw,
                    pswConfirm, new SetTradePswCallback(this, BaseResp.class, this,
                            ErrorMessages.tradePasswordMessages()));
            showWaitingDialog();
        }
    }

}
