package com.jalnotro.zundai.login;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

/**
 * Registration screen that collects a user name, the password twice, a phone number and an SMS
 * code, checks them locally and submits them in one request. A separate button asks the server to
 * send the code, and the countdown that follows runs through a worker thread, a Handler and a
 * broadcast receiver whose classes are defined separately. The receiver is registered in onCreate
 * and unregistered in onDestroy, so the two calls must stay paired.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    EditTextWithClearBtn nameEdit, pswEdit, pswConfirmEdit, phoneEdit;

    EditText dynamicCodeEdit;

    Button dynamicCodeButton, confirmButton;

    BroadcastReceiver timeCountReceiver;

    Handler handler = new RegisterCountdownHandler(this);

    private void initViews() {
        nameEdit = (EditTextWithClearBtn) findViewById(R.id.et_register_name);
        pswEdit = (EditTextWithClearBtn) findViewById(R.id.et_register_psw);
        pswConfirmEdit = (EditTextWithClearBtn) findViewById(R.id.et_register_psw_confirm);
        phoneEdit = (EditTextWithClearBtn) findViewById(R.id.et_phone_num);
        dynamicCodeEdit = (EditText) findViewById(R.id.et_dynamic_code);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        dynamicCodeButton = (Button) findViewById(R.id.btn_dynamic_code);

        confirmButton.setOnClickListener(this);
        dynamicCodeButton.setOnClickListener(this);

        // Focus changes on the name field go to UsernameFocusListener, separate from the
        // submit-time checks below.
        nameEdit.setmFocusChangeListener(new UsernameFocusListener(this));
    }

    private void registerTimeCountReceiver() {
        timeCountReceiver = new RegisterCountdownReceiver(this);
        // Only broadcasts with this exact action reach the receiver; PswForgetFragment listens on
        // a different action, so the two screens' countdowns do not mix.
        IntentFilter intentFilter = new IntentFilter( "timeCountDown");
        registerReceiver(timeCountReceiver, intentFilter);
    }

    private void submitRegister() {
        // All five inputs are trimmed before checking, so a field holding only spaces counts as
        // empty.
        String name = nameEdit.getText().toString().trim();
        String psw = pswEdit.getText().toString().trim();
        String pswConfirm = pswConfirmEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String dynamicCode = dynamicCodeEdit.getText().toString().trim();

        if(TextUtils.isEmpty(name)){
            DialogUtil.showToast(this, getString(R.string.hint_login_name));
            return;
        } else {
            // The name must be 6 to 20 characters long and start with a character whose code lies
            // between 'A' and 'z'; for example "abc123" passes, "1abcdef" fails on its first
            // character and "abcde" fails on length.
            if (!isValidName(name)) {
                DialogUtil.showToast(this, getString(R.string.user_name_format));
                return;
            }
        }
        // Checks run in field order and stop at the first failure, so one tap shows one message;
        // the password match is tested last, only once every field is filled.
        if (TextUtils.isEmpty(psw)) {
            DialogUtil.showToast(this, getString(R.string.hint_login_psw));
            return;
        } else if (TextUtils.isEmpty(pswConfirm)) {
            DialogUtil.showToast(this, getString(R.string.hint_login_psw_confirm));
            return;
        } else if (TextUtils.isEmpty(phone)) {
            DialogUtil.showToast(this, getString(R.string.hint_mobile_number));
            return;
        } else if (TextUtils.isEmpty(dynamicCode)) {
            DialogUtil.showToast(this, getString(R.string.hint_dynamic_code));
            return;
        } else if (!psw.equals(pswConfirm)) {
            DialogUtil.showToast(this, getString(R.string.hint_psw_confirm_fail));
            return;
        }

        ErrorMessages errorMessages = ErrorMessages.registerMessages();
        // pswConfirm is sent as well, though it already equals psw here; name and psw are also
        // given to RegisterCallback for use after the response.
        ApiRequests.register(name, psw, pswConfirm, phone, dynamicCode, new RegisterCallback(this, LoginRegisterResp.class, this, errorMessages, true, name, psw));

        // The waiting dialog is shown only after the request is issued, and nothing in this class
        // hides it again.
        showWaitingDialog();

    }

    static boolean isValidName(String name) {
        return name.length() <= 20 && name.length() >= 6 && name.charAt(0) <= 'z' && name.charAt(0) >= 'A';
    }

    private void sendDynamicCode() {
        // Not trimmed, unlike in submitRegister, so surrounding spaces reach the emptiness and
        // SpannableUtil.isValidPhone checks as typed.
        String phone = phoneEdit.getText().toString();
        if (!TextUtils.isEmpty(phone) && SpannableUtil.isValidPhone(phone)) {
            ErrorMessages errorMessages = ErrorMessages.smsSendMessages();
            // The same ApiRequests.sendDynamicCode call is used by the forgotten-password screen,
            // which passes a different second string.
            ApiRequests.sendDynamicCode(phone, "zd_zcyzm", new RegisterSendCodeCallback(this, BaseResp.class, this, errorMessages));
        } else {
            // An empty or invalid number only shows a fixed toast; no request is sent.
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    final void startCountDown() {
        // Each call starts a new thread, so two calls run two countdowns side by side.
        Runnable runnable = new RegisterCountdownRunnable(this);
        new Thread(runnable).start();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.btn_dynamic_code:
            sendDynamicCode();
            break;
        case R.id.btn_confirm:
            submitRegister();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();
        registerTimeCountReceiver();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration done in onCreate.
        unregisterReceiver(timeCountReceiver);
        super.onDestroy();
    }
}
