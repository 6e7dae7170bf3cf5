/*
 * Confirmation screen shown after an investment. onCreate binds the views and two buttons, each
 * button getting a listener built with this activity. loadDoneData then reads the "investInfo",
 * "money" and "expectProfit" extras and passes them to showDoneInfo. That method writes the title,
 * duration, rate and pay type, plus both amounts rendered red through the same template.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.SpannableUtil;

public class InvestDoneActivity extends BaseActivity {

	Button checkMoneyButton;
	Button investListButton;

	TextView investTitleView;
	TextView durationView;
	TextView rateView;
	TextView countMoneyView;
	TextView payTypeView;
	TextView expectProfitView;

	/**
	 * info must be non-null; money and expectProfit are passed to formatColoredValue as given,
	 * including null.
	 */
	private void showDoneInfo(InvestInfo info, String money,
			String expectProfit) {
		// Both amounts use the identical "%s" template with the same suffix, so they differ only
		// in value and label.
		SpannableStringBuilder countMonenyText = SpannableUtil
				.formatColoredValue(money, "%s \u5143", Color.RED);

		SpannableStringBuilder expectProfitText = SpannableUtil
				.formatColoredValue(expectProfit, "%s \u5143", Color.RED);

		// set text
		investTitleView.setText(info.getTitle());
		durationView.setText(info.getDuration() + " \u4e2a\u6708");
		rateView.setText(info.getStrRate() + "%");
		countMoneyView.setText(countMonenyText);

		// The pay-type code is turned into its display name through SpannableUtil, with this
		// activity as the context.
		String payType = SpannableUtil.getPayTypeName(
				Integer.valueOf(info.getPayType()), this);
		payTypeView.setText(payType);
		expectProfitView.setText(expectProfitText);
	}

	/**
	 * Initialize the view
	 */
	private void initViews() {
		checkMoneyButton = (Button) findViewById(R.id.btn_check_money);
		investListButton = (Button) findViewById(R.id.btn_invest_list);

		investTitleView = (TextView) findViewById(R.id.invest_title);
		durationView = (TextView) findViewById(R.id.duration);
		rateView = (TextView) findViewById(R.id.rate);
		payTypeView = (TextView) findViewById(R.id.tv_pay_type);
		countMoneyView = (TextView) findViewById(R.id.count_money);
		expectProfitView = (TextView) findViewById(R.id.expect_profit);

		checkMoneyButton.setOnClickListener(new InvestDoneHomeClickListener(
				this));
		investListButton
				.setOnClickListener(new InvestDoneInvestTabClickListener(this));

		// Runs last in initViews because showDoneInfo writes into every view bound above.
		loadDoneData();
	}

	private void loadDoneData() {
		Intent intent = getIntent();
		// Without an intent nothing is written and the views keep their layout text.
		if (intent != null) {
			showDoneInfo(
					(InvestInfo) intent.getSerializableExtra("investInfo"),
					intent.getStringExtra("money"),
					intent.getStringExtra("expectProfit"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_done);

		initToolbar();
		initViews();
	}
}
