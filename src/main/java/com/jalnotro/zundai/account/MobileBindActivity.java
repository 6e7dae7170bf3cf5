/*
 * Binds a new phone number in two steps: requestDynamicCode sends an SMS code for the typed
 * number, and submitMobileBind sends the old number from App's cached user info, the new number
 * and the code. The two buttons reach these methods through listeners that are given this
 * activity. onCreate registers a countdown receiver tied to MobileBindHandler, and onDestroy
 * unregisters it.
 */
package com.jalnotro.zundai.account;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.BroadcastUtil;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class MobileBindActivity extends BaseActivity {

    EditTextWithClearBtn phoneInput;
    EditText dynamicCodeInput;
    Button sendCodeButton;
    Button nextButton;

    /**
     * Set in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    BroadcastReceiver smsReceiver;

    /**
     * Given to the countdown receiver in onCreate.
     */
    private Handler handler = new MobileBindHandler(this);

    private void initViews() {
        phoneInput = (EditTextWithClearBtn) findViewById(R.id.et_phone_num);
        dynamicCodeInput = (EditText) findViewById(R.id.et_dynamic_code);

        sendCodeButton = (Button) findViewById(R.id.btn_dynamic_code);
        nextButton = (Button) findViewById(R.id.btn_next);

        sendCodeButton.setOnClickListener(new MobileBindSendClickListener(this));
        nextButton.setOnClickListener(new MobileBindSubmitClickListener(this));
    }

    /**
     * Only checks that the trimmed phone is not empty; the phone and a fixed type string go to
     * sendDynamicCode, with no waiting dialog.
     */
    final void requestDynamicCode() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_phone));
            return;
        }

        ErrorMessages smsSendMessages = ErrorMessages.smsSendMessages();
        ApiRequests.sendDynamicCode(phone, "zd_xgsjx",
                new MobileBindResetCallback(this, BaseResp.class, this, smsSendMessages));
    }

    /**
     * Requires cached user info, since the old number comes from App; both fields must be
     * non-empty after trimming, and the new phone is also passed to MobileBindSaveCallback.
     */
    final void submitMobileBind() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showToast(this, getString(R.string.hint_new_phone));
            return;
        }

        String dynamicCode = dynamicCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(dynamicCode)) {
            DialogUtil.showToast(this, getString(R.string.hint_dynamic_code));
            return;
        }

        ErrorMessages bindMessages = ErrorMessages.changePhoneMessages();
        ApiRequests.changeMobile(App.getInstance().getUserInfo().getMobileNum(), phone, dynamicCode,
                new MobileBindSaveCallback(this, BaseResp.class, this, bindMessages, phone));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_bind);

        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();

        // The receiver is registered under a fixed name together with this screen's handler.
        smsReceiver = BroadcastUtil.registerCountdownReceiver(this, "timeCountDownResetPhoneNew", handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
    }
}
