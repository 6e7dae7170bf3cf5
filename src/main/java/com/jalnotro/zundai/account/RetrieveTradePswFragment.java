/*
 * First step of trade password retrieval: the user enters a phone number, requests an SMS code,
 * and submits the phone with the code. onCreateView looks up the views, and the click listeners
 * and CountDownHandler later read them through this fragment's package-private fields. A
 * successful send calls resetCountDown, which starts a broadcast-driven timer under a fixed key.
 * The receiver registered in onCreate with the same key is given the handler that updates the code
 * button.
 */
package com.jalnotro.zundai.account;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.jalnotro.zundai.util.BroadcastUtil;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class RetrieveTradePswFragment extends Fragment {
    Button codeButton;
    EditTextWithClearBtn phoneInput;
    EditText codeInput;
    BroadcastReceiver smsReceiver;
    /**
     * Built when the fragment is constructed, so it already exists when onCreate registers the
     * receiver with it.
     */
    private Handler handler = new CountDownHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_retrieve_psw_one, container, false);
        root.findViewById(R.id.btn_next).setOnClickListener(new RetrieveNextClickListener(this));
        codeButton = (Button) root.findViewById(R.id.btn_dynamic_code);
        phoneInput = (EditTextWithClearBtn) root.findViewById(R.id.et_phone_num);
        codeInput = (EditText) root.findViewById(R.id.et_dynamic_code);
        codeButton.setOnClickListener(new SendCodeClickListener(this));
        return root;
    }

    /**
     * Uses the same key string as the registration in onCreate, which ties this countdown to this
     * fragment's receiver.
     */
    final void resetCountDown() {
        BroadcastUtil.startCountdown(getActivity(), "timeCountDownRetrieveTradePsw");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not onCreateView, so it spans the whole fragment lifetime. The
        // returned receiver is kept so onDestroy can unregister it.
        smsReceiver = BroadcastUtil.registerCountdownReceiver(getActivity(),
                "timeCountDownRetrieveTradePsw", handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        getActivity().unregisterReceiver(smsReceiver);
    }

    final void requestSmsCode(EditTextWithClearBtn input) {
        String phone = input.getText().toString();
        // The number is not trimmed here, unlike on the Next path, so it reaches the phone
        // validation exactly as typed.
        if (!TextUtils.isEmpty(phone) && SpannableUtil.isValidPhone(phone)) {
            ErrorMessages errorMessages = ErrorMessages.smsSendMessages();
            // The second argument is a fixed code passed unchanged to the send request.
            ApiRequests.sendDynamicCode(phone, "zd_zhtxmm",
                    new CountDownResetCallback(this, BaseResp.class, getActivity(), errorMessages));
        } else {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }
}
