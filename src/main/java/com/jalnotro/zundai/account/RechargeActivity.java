/*
 * Takes a top-up amount, checks it locally, and then requests a recharge through
 * ApiRequests.fetchYiBaoRecharge with a RechargeWebCallback. initViews shows the balance cached in
 * App user info when a user is present. When a screen started with request code 1 returns
 * RESULT_OK, this activity passes RESULT_OK to its own caller and finishes.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.UserInfo;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class RechargeActivity extends BaseActivity {
    EditTextWithClearBtn moneyInput;
    TextView balanceView;
    Button nextButton;

    private void initViews() {
        moneyInput = (EditTextWithClearBtn) findViewById(R.id.et_money);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        nextButton = (Button) findViewById(R.id.next);
        nextButton.setOnClickListener(new RechargeClickListener(this));
        UserInfo user = App.getInstance().getUserInfo();
        // With no cached user, the balance view keeps its layout text.
        if (user != null) {
            balanceView.setText(user.getBalance());
        }
    }

    final void submitRecharge() {
        String money = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            DialogUtil.showToast(this,
                    getString(R.string.account_recharge_hint));
        } else {
            try {
                // The parsed value is used only for the cap; the trimmed string itself is sent.
                // "20000" passes, "20000.01" is refused as over the limit, and "abc" gives the
                // format toast.
                float value = Float.valueOf(money);
                // Only the upper bound is checked here; zero and negative amounts reach the
                // request.
                if (value > 20000) {
                    DialogUtil.showToast(this,
                            getString(R.string.account_recharge_max));
                    return;
                }
            } catch (NumberFormatException e) {
                DialogUtil.showToast(this,
                        getString(R.string.account_recharge_format_error));
                return;
            }

            ApiRequests.fetchYiBaoRecharge(money,
                    new RechargeWebCallback(this, YiBaoOperateResp.class, this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Only RESULT_OK for request code 1 closes this screen; any other return leaves it open.
        if (result == RESULT_OK && request == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
