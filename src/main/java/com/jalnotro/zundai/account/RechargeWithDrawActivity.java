/*
 * Withdrawal form. onCreate binds the views and fetches the withdraw rule behind a waiting dialog,
 * and showRule displays the balance and the withdrawable cash. submitWithdraw requires an amount
 * and a rule, and the amount must not exceed the withdrawable cash. It accepts at most one request
 * per second, then calls fetchYiBaoWithdraw with a waiting dialog. RESULT_OK for request code 1 is
 * passed up to the caller and the screen finishes.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.WithdrawRule;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class RechargeWithDrawActivity extends BaseActivity {

    EditTextWithClearBtn moneyInput;
    /**
     * submitWithdraw refuses to send anything while this is null.
     */
    WithdrawRule rule;
    private TextView balanceView;
    private TextView canUseView;
    private Button nextButton;

    /**
     * Only updates the two text views from the given rule; it does not assign the rule field.
     */
    void showRule(WithdrawRule withdraw) {
        balanceView.setText(withdraw.getBalance());
        canUseView.setText(withdraw.getCanWithdrawCash());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadRule();
    }

    private void initViews() {
        moneyInput = (EditTextWithClearBtn) findViewById(R.id.et_money);
        nextButton = (Button) findViewById(R.id.next);
        nextButton.setOnClickListener(new WithdrawClickListener(this));
        balanceView = (TextView) findViewById(R.id.tv_balance);
        canUseView = (TextView) findViewById(R.id.tv_can_use);
    }

    private void loadRule() {
        ApiRequests.fetchWithdrawRule(new WithdrawRuleCallback(
                this, WithdrawRule.class, this));
        showWaitingDialog();
    }

    final void submitWithdraw() {
        String money = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            DialogUtil.showToast(this, "请输入提现金额");
        } else {
            if (rule != null) {
                // A non-numeric amount, such as a lone decimal point, is refused as badly formed.
                try {
                    // Both sides are parsed as floats. "500" against a limit of "300.5" is
                    // refused, while an equal amount passes. A limit string that fails to parse
                    // also ends in the format toast.
                    if (Float.parseFloat(money) > Float.parseFloat(rule
                            .getCanWithdrawCash())) {
                        DialogUtil.showToast(this,
                                "提现金额超出单笔提现限额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    DialogUtil.showToast(this, "提现金额格式不正确");
                    return;
                }
            } else {
                DialogUtil.showToast(this,
                        getString(R.string.hint_withdraw_error_data));
                return;
            }

            // 防连击
            long currentClickTime = System.currentTimeMillis();

            // lastClickTime starts at 0, so the first accepted tap always passes. A tap within 999
            // ms is dropped silently, and since the time is stored only on accepted taps, repeated
            // taps do not extend the window. Taps rejected by validation never touch it.
            if (currentClickTime - lastClickTime >= 1000) {
                this.lastClickTime = currentClickTime;
            } else {
                return;
            }
            ApiRequests.fetchYiBaoWithdraw(money,
                    new WithdrawWebCallback(this, YiBaoOperateResp.class, this,
                            ErrorMessages.withdrawMessages()));
            showWaitingDialog();
        }
    }

    long lastClickTime;

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        if (result == RESULT_OK && request == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
