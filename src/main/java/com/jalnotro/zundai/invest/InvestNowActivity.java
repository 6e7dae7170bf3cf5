/*
 * Takes an amount to invest in the investment passed as the "info" extra. onCreate reads the
 * extra, binds the views and shows the remaining amount, duration, rate, pay type and the user's
 * balance from App. submitInvest validates the typed amount, shows a waiting dialog and sends it
 * with an InvestNowCallback. openPayPage opens WebActivity on a given URL.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.bean.InvestResp;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class InvestNowActivity extends BaseActivity {
	InvestInfo investInfo;

	TextView remainCountView;
	TextView durationView;
	TextView annualRateView;
	TextView payTypeView;
	TextView balanceView;
	EditTextWithClearBtn moneyInput;
	Button sureButton;

	/**
	 * Passes the URL and the money_pay string to WebActivity under the "url" and "title" keys.
	 */
	void openPayPage(String url) {
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", getString(R.string.money_pay));
		startActivity(intent);
	}

	/**
	 * 加载参数
	 */
	private void loadInfoFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			investInfo = (InvestInfo) intent.getSerializableExtra("info");
		}
	}

	/**
	 * 显示参数信息
	 */
	private void showInfo() {
		remainCountView.setText(SpannableUtil.formatYuanAmount(
				investInfo.getStrRemain(), Color.RED));
		durationView.setText(investInfo.getDuration() + "\u6708");
		annualRateView.setText(investInfo.getStrRate() + "%");

		String payType = SpannableUtil.getPayTypeName(
				Integer.valueOf(investInfo.getPayType()), this);
		payTypeView.setText(payType);
		balanceView.setText(App.getInstance().getUserInfo().getBalance() + "\u5143");
	}

	/**
	 * Initializing the view
	 */
	private void initViews() {
		// The submit listener is built with this activity.
		sureButton = (Button) findViewById(R.id.btn_sure);
		sureButton.setOnClickListener(new InvestNowSubmitClickListener(this));

		remainCountView = (TextView) findViewById(R.id.tv_remain_count);
		durationView = (TextView) findViewById(R.id.tv_borrow_duration);
		annualRateView = (TextView) findViewById(R.id.tv_invest_annual_rate);
		payTypeView = (TextView) findViewById(R.id.tv_pay_type);
		moneyInput = (EditTextWithClearBtn) findViewById(R.id.et_invest_money);
		balanceView = (TextView) findViewById(R.id.tv_balance);
	}

	/**
	 * Submit invest
	 */
	final void submitInvest() {
		// Surrounding spaces are trimmed, so " 500 " is treated as "500".
		String investMoney = moneyInput.getText().toString().trim();

		// The checks run in order and stop at the first failure, each with its own toast: empty,
		// not 1 to 9 digits, not positive, more than the balance. For example "12.5" fails the
		// digit pattern, "000" passes it but parses to 0, and "500" fails against a balance of
		// "300.00".
		if (TextUtils.isEmpty(investMoney)) {
			DialogUtil.showToast(this,
					getResources().getString(R.string.empty_invest_money));
		} else if (!investMoney.matches("\\d{1,9}")) {
			// Whole yuan only; nine digits at most keep Integer.valueOf below from overflowing.
			DialogUtil.showToast(this, getResources().getString(
					R.string.invest_money_format_error));
		} else if (Integer.parseInt(investMoney) <= 0) {
			DialogUtil.showToast(this, getResources().getString(
					R.string.empty_incorrect_invest_money));
		} else if (Float.valueOf(investMoney) > Float.valueOf(App.getInstance()
				.getUserInfo().getBalance())) {
			DialogUtil.showToast(this,
					getResources().getString(R.string.balance_not_enough));

		} else {
			showWaitingDialog();
			// get error message prompt
			ErrorMessages errorMessages = ErrorMessages.investMessages();

			// get callback listener
			InvestNowCallback callback = new InvestNowCallback(this,
					InvestResp.class, this, errorMessages);
			// The trimmed string is sent as the amount, not a parsed number.
			ApiRequests.investNow(investInfo.getId(),
					investMoney, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_now);

		initToolbar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		loadInfoFromIntent();
		// loadInfoFromIntent must run before both initViews and showInfo. initViews must come
		// before showInfo, which writes into the views it binds.
		initViews();

		showInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		// Shows the investment's title in place of the framework title when it is non-empty.
		if (titleView != null && !TextUtils.isEmpty(investInfo.getTitle())) {
			titleView.setText(investInfo.getTitle());
		}
	}
}
