/*
 * First step of the password reset: takes a phone number, asks the server to send a code to it,
 * and runs a countdown driven by a worker thread, a Handler and a broadcast receiver defined
 * separately. The receiver is registered on the host activity in onCreate and unregistered in
 * onDestroy, which ties it to the fragment's lifetime rather than to its view.
 */
package com.jalnotro.zundai.login;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class PswForgetFragment extends android.support.v4.app.Fragment {

    Button sendCodeButton;

    EditTextWithClearBtn phoneEdit;

    EditText codeEdit;

    BroadcastReceiver timeCountReceiver;

    Handler handler = new ForgetCountdownHandler(this);

    private void registerTimeCountReceiver() {
        timeCountReceiver = new ForgetCountdownReceiver(this);
        // This action differs from RegisterActivity's "timeCountDown", so neither countdown
        // reaches the other screen's receiver.
        IntentFilter intentFilter = new IntentFilter("pswForgetTimeCountDown");
        getActivity().registerReceiver(timeCountReceiver, intentFilter);
    }

    /**
     * Reads the field passed in rather than phoneEdit; the text is not trimmed, so surrounding
     * spaces reach the checks as typed.
     */
    final void sendDynamicCode(EditTextWithClearBtn v) {
        String phone = v.getText().toString();
        if (!TextUtils.isEmpty(phone) && SpannableUtil.isValidPhone(phone)) {
            ErrorMessages errorMessages = ErrorMessages.smsSendMessages();
            ApiRequests.sendDynamicCode(phone, "zd_czmm", new ForgetResetCallback(this, BaseResp.class, getActivity(), errorMessages));
        } else {
            // An empty or invalid number only gets a fixed toast; nothing is sent.
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    final void startCountDown() {
        // A new thread per call, so repeated calls run countdowns in parallel.
        Runnable runnable = new ForgetCountdownRunnable(this);
        new Thread(runnable).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerTimeCountReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retrieve_psw_one, container, false);
        // Click handling goes to listener classes defined separately; btn_next and
        // btn_dynamic_code each get their own.
        view.findViewById(R.id.btn_next).setOnClickListener(new ForgetNextClickListener(this));

        sendCodeButton = (Button) view.findViewById(R.id.btn_dynamic_code);
        phoneEdit = (EditTextWithClearBtn) view.findViewById(R.id.et_phone_num);
        codeEdit = (EditText) view.findViewById(R.id.et_dynamic_code);

        sendCodeButton.setOnClickListener(new ForgetSendClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same host activity the receiver was registered on in onCreate.
        getActivity().unregisterReceiver(timeCountReceiver);

    }
}
