/*
 * First step of changing the bound phone number. It shows the stored number from App user info,
 * sends an SMS code to it, and checks the entered code through ApiRequests.verifyOldMobile.
 * goToNewMobile then opens MobileBindActivity. A countdown receiver is registered in onCreate with
 * an OldMobileHandler and unregistered in onDestroy; the buttons reach sendCode and verifyCode
 * through listeners holding this activity.
 */
package com.jalnotro.zundai.account;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.BroadcastUtil;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

/**
 * 修改手机号，身份校验
 */
public class OldMobileCertificationActivity extends BaseActivity {

    EditTextWithClearBtn codeInput;
    Button nextButton;
    /**
     * Registered in onCreate and released in onDestroy; the two calls pair up over the activity's
     * lifetime.
     */
    BroadcastReceiver countDownReceiver;

    TextView oldPhoneView;
    Button sendCodeButton;

    /**
     * Built when the field is initialised, so it already exists when onCreate passes it to the
     * receiver registration.
     */
    private Handler handler = new OldMobileHandler(this);


    private void initViews() {
        oldPhoneView = (TextView) findViewById(R.id.old_phone);
        sendCodeButton = (Button) findViewById(R.id.btn_dynamic_code);
        nextButton = (Button) findViewById(R.id.next);
        codeInput = (EditTextWithClearBtn) findViewById(R.id.message_code);
        // The number shown here is read again from App user info by sendCode and verifyCode; the
        // text in this view is never sent.
        oldPhoneView.setText(App.getInstance().getUserInfo().getMobileNum());
        nextButton.setOnClickListener(new OldMobileNextClickListener(this));
        sendCodeButton.setOnClickListener(new OldMobileSendClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_mobile_certification);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        countDownReceiver = BroadcastUtil.registerCountdownReceiver(this,
                "timeCountDownResetPhoneOld", handler);

    }

    final void goToNewMobile() {
        startActivity(new Intent(this,
                MobileBindActivity.class));
    }

    final void verifyCode() {
        String valueCode = codeInput.getText().toString().trim();
        // An empty code only shows a toast; no request is made. Neither path here opens a waiting
        // dialog.
        if (TextUtils.isEmpty(valueCode)) {
            DialogUtil.showToast(this, getString(R.string.hint_dynamic_code));
        } else {

            OldMobileCertDoneCallback listener = new OldMobileCertDoneCallback(
                    this, BaseResp.class, this, ErrorMessages.memberPhoneMessages());
            // The stored mobile number is paired with the trimmed code; memberPhoneMessages goes
            // with the callback.
            ApiRequests.verifyOldMobile(App.getInstance().getUserInfo().getMobileNum(), valueCode,
                    listener);
        }
    }

    final void sendCode() {
        OldMobileCertCountdownCallback cbCountdown = new OldMobileCertCountdownCallback(
                this, BaseResp.class, this,ErrorMessages.smsSendMessages());
        // The second argument is a fixed code-type string passed through unchanged, and
        // smsSendMessages goes with OldMobileCertCountdownCallback.
        ApiRequests.sendDynamicCode(App.getInstance().getUserInfo().getMobileNum(),
                "zd_xgsj", cbCountdown);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        unregisterReceiver(countDownReceiver);
    }
}
