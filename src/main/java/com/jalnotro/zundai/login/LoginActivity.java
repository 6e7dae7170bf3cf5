/*
 * Login screen that reads the account and password, checks that both are filled, then sends a
 * login request; LoginCallback takes over from there. The register and forgotten-password buttons
 * only open their own activities through small listener classes. A single WaitingDialog is shown
 * before each request and dismissed by the callback on every outcome.
 */
package com.jalnotro.zundai.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.login.bean.LoginInfo;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;
import com.jalnotro.zundai.view.WaitingDialog;

public class LoginActivity extends BaseActivity {

    private EditTextWithClearBtn accountEdit, passwordEdit;

    /**
     * Created once with the activity and reused, so showWaiting(true) and showWaiting(false)
     * always act on the same dialog.
     */
    WaitingDialog waitingDialog = new WaitingDialog();

    public void showWaiting(boolean isShown) {
        if (isShown) {
            waitingDialog.show(getSupportFragmentManager(), "waiting");
        } else {
            // Allowing state loss lets the dismiss go through even when the network result arrives
            // after the activity has saved its state.
            waitingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Validates the login form and sends the login request once account and password are filled in.
     * Otherwise the missing field is reported and focused.
     */
    public void attemptLogin() {

        // The account is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();

        if (TextUtils.isEmpty(account)) {
            DialogUtil.showToast(this, getString(R.string.empty_login_name));
            accountEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            DialogUtil.showToast(this, getString(R.string.empty_login_psw));
            passwordEdit.requestFocus();
        } else {
            // Shown before the request starts; LoginCallback passes false back here on success,
            // network error and server error alike.
            showWaiting(true);
            ErrorMessages loginErrorMessages = ErrorMessages.loginMessages();
            // The raw account and password go to LoginCallback so it can store them once the login
            // succeeds.
            ApiRequests.loginWithInfo(new LoginInfo(account,  password), new LoginCallback(this, LoginRegisterResp.class, this, loginErrorMessages, account, password));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        accountEdit = (EditTextWithClearBtn) findViewById(R.id.email);
        passwordEdit = (EditTextWithClearBtn) findViewById(R.id.password);


        Button loginButton = (Button) findViewById(R.id.login);
        loginButton.setOnClickListener(new LoginClickListener(this));

        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //注册
        findViewById(R.id.register).setOnClickListener(new RegisterClickListener(this));
        findViewById(R.id.psw_forget).setOnClickListener(new ForgetPswClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the field heights; read here they may still be 0, before the first layout pass.
        Log.d("alex", "item height=" + accountEdit.getHeight() + " et height =" + accountEdit.getEt().getHeight());
    }
}
