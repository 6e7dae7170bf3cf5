/*
 * Frameless dialog fragment where the user enters an amount and gets the expected profit for one
 * investment. newInstance stores the InvestInfo in the arguments, and onCreate reads it back.
 * onCreateView binds the inputs, prefills the duration and wires the cancel and calculate buttons.
 * submitCalc checks the amount and sends it with the investment id, and CalcCallback later writes
 * the result into expectProfitView. onCreate must run before onCreateView, because the view code
 * dereferences investInfo.
 */
package com.jalnotro.zundai.invest;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.invest.bean.CalcResp;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.DialogUtil;

public class CalcDialog extends DialogFragment {
    TextView cancelButton;
    EditText countInput;
    EditText durationInput;
    TextView expectProfitView;
    InvestInfo investInfo;

    public static CalcDialog newInstance(InvestInfo info) {
        CalcDialog dialog = new CalcDialog();
        Bundle bl = new Bundle();
        // Passing the info through arguments lets the framework restore it when it recreates the
        // fragment, which a constructor parameter would not allow.
        bl.putSerializable("investInfo", info);
        dialog.setArguments(bl);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CalcDialog);

        Bundle bl = getArguments();
        // Without arguments, investInfo stays null, and onCreateView would then fail at the
        // duration prefill.
        if (null != bl) {
            investInfo = (InvestInfo) bl.getSerializable("investInfo");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calc, null);

        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        countInput = (EditText) view.findViewById(R.id.et_count);
        durationInput = (EditText) view.findViewById(R.id.et_duration);
        expectProfitView = (TextView) view.findViewById(R.id.tv_expect_profit);

        view.findViewById(R.id.btn_calc).setOnClickListener(new CalcClickListener(this));

        // The duration is only displayed here; submitCalc sends only the investment id and the
        // amount.
        durationInput.setText(investInfo.getDuration());

        return view;
    }

    public void submitCalc() {
        // Trimming makes an amount made only of spaces count as empty, so it gets the toast
        // instead of a request.
        String count = countInput.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            DialogUtil.showToast(getActivity(), "请输入理财金额");
            return;
        }

        ErrorMessages msgMap = ErrorMessages.amountMessages();
        ApiRequests.calculateProfit(
                investInfo.getId(),
                count,
                new CalcCallback(this, CalcResp.class, getActivity(), msgMap));

        // Only a BaseActivity host offers the waiting dialog; any other host shows no indicator
        // while the request runs.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWaitingDialog();
        }
    }
}
