/*
 * Shows one investment passed in the "info" extra. onCreate reads it, and initViews draws the
 * funding circle, sets the invest button from the status, wires the click listeners and fills the
 * summary views; fetchDetail then requests the full record. showBaseInfo appends one key/value row
 * per base-info entry, and openDetailItem opens InvestDetailItemActivity with a title and a map.
 * investInfo is read by every later step, so loadInfoFromIntent must run before initViews. When
 * investInfo is null the activity finishes and onCreate returns before any request is sent.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.bean.InvestDetailResp;
import com.jalnotro.zundai.invest.bean.InvestDetailResp.InvestBaseInfo;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.NumberFormats;
import com.jalnotro.zundai.util.SpannableUtil;
import com.jalnotro.zundai.view.CircleView;
import com.jalnotro.zundai.view.CircleWithCenterView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 标投详情
 */
public class InvestDetailActivity extends BaseActivity {

	// top
	InvestInfo investInfo;
	InvestDetailResp detailResp;
	private CircleWithCenterView circleView;

	// data
	private TextView countView;
	private TextView payTypeView;
	private TextView durationView;
	private TextView annualRateView;
	private TextView borrowRemainView;
	private TextView progressView;

	// items
	private LinearLayout borrowInfoLayout;

	// bottom
	private TextView calcView;
	private TextView investNowView;
	private LinearLayout authInfoLayout;
	private LinearLayout recordLayout;

	private final String tag = InvestDetailActivity.class.getSimpleName();

	/**
	 * Inflates one item_invest_info row per entry and appends it to group in list order. Rows are
	 * only added, never removed, so a second call adds a second set; an empty list adds nothing.
	 */
	private void addInfoItems(LinearLayout group, LayoutInflater inflater,
			ArrayList<InvestBaseInfo> list) {
		for (InvestBaseInfo base : list) {
			// Inflated with no parent, so the row's root layout_ attributes are not applied; it
			// takes the group's default params when added.
			LinearLayout layout = (LinearLayout) inflater.inflate(
					R.layout.item_invest_info, null);
			TextView key = (TextView) layout.findViewById(R.id.key);
			TextView value = (TextView) layout.findViewById(R.id.value);

			key.setText(base.getKey());
			value.setText(base.getValue());

			group.addView(layout);
		}
	}

	/**
	 * 显示数据信息
	 */
	void showBaseInfo(InvestDetailResp data) {
		// borrowInfoLayout must already be bound; initViews binds it before fetchDetail sends the
		// request.
		LayoutInflater inflater = getLayoutInflater();

		addInfoItems(borrowInfoLayout, inflater, data.getBaseInfo());
	}

	/**
	 * Initializing the view
	 */
	private void initViews() {
		// circleView must be bound before setupCircleChart, which gives it slice data and a center
		// view.
		circleView = (CircleWithCenterView) findViewById(R.id.circleWithCenterView);
		// init data circle
		setupCircleChart();

		// setupCircleChart has already finished the activity on a null investInfo; this return
		// also keeps the rest of initViews from reading it.
		if (investInfo == null) {
			finish();
			return;
		}

		calcView = (TextView) findViewById(R.id.calc);
		calcView.setOnClickListener(new CalcOpenListener(this));

		// button
		investNowView = (TextView) findViewById(R.id.invest_now);
		investNowView.setOnClickListener(new InvestNowClickListener(this));

		// Only STATUS_WAIT enables the button. Full and paying share one disabled label, finished
		// has its own, and any other status leaves the layout's defaults.
		switch (investInfo.getStatus()) {
		case InvestInfo.STATUS_WAIT:
			investNowView.setEnabled(true);
			investNowView.setText("\u7acb\u5373\u6295\u6807");
			break;
		case InvestInfo.STATUS_FULL:
		case InvestInfo.STATUS_PAYING:
			investNowView.setEnabled(false);
			investNowView.setText("\u8fd8\u6b3e\u4e2d");
			break;
		case InvestInfo.STATUS_PAY_FINISH:
			investNowView.setEnabled(false);
			investNowView.setText("\u5df2\u8fd8\u5b8c");
			break;			
		default:
			break;
		}

		// data
		countView = (TextView) findViewById(R.id.count);
		payTypeView = (TextView) findViewById(R.id.pay_type);
		durationView = (TextView) findViewById(R.id.duration);
		annualRateView = (TextView) findViewById(R.id.annual_rate);
		borrowRemainView = (TextView) findViewById(R.id.borrow_remain);
		progressView = (TextView) findViewById(R.id.tv_progress);

		// borrow list
		borrowInfoLayout = (LinearLayout) findViewById(R.id.ll_borrow_info);

		// auth
		authInfoLayout = (LinearLayout) findViewById(R.id.ll_auth_info);
		recordLayout = (LinearLayout) findViewById(R.id.ll_record);
		authInfoLayout.setOnClickListener(new InvestDetailAuthInfoClickListener(
				this));
		recordLayout
				.setOnClickListener(new InvestDetailLoanRecordsClickListener(
						this));

		// fillInfo writes into every text view bound above, so it has to stay last.
		fillInfo();
	}

	/**
	 * The count is formatted with thousands separators. The progress value is the funded
	 * percentage computed from the remaining and total amounts, colored in the primary color, with
	 * " %" appended after it.
	 */
	private void fillInfo() {
		SpannableStringBuilder countText = SpannableUtil.buildColoredText(this,
				R.string.borrow_count, Color.RED,
				NumberFormats.formatThousands(investInfo.getStrCount()));
		String duration = String.format(getString(R.string.invest_borrow_duration),
				investInfo.getDuration());
		String payTypeString = SpannableUtil.getPayTypeName(Integer.valueOf(investInfo.getPayType()), this);
		String payType = String.format(getString(R.string.pay_type), payTypeString);
		SpannableStringBuilder rate = SpannableUtil
				.enlargeIntegerPart(investInfo.getStrRate() + "%");
		SpannableStringBuilder borrowRemain = SpannableUtil.buildColoredText(
				this, R.string.invest_remain_count, Color.RED,
				investInfo.getStrRemain());
		String fundedPercent = NumberFormats.formatFundedPercent(
				investInfo.getStrRemain(), investInfo.getStrCount());
		SpannableStringBuilder progress = SpannableUtil.buildColoredText(this,
				R.string.invest_rate, getResources()
						.getColor(R.color.primary_color), fundedPercent);
		progress.append(" %");

		// set text
		countView.setText(countText);
		payTypeView.setText(payType);
		durationView.setText(duration);
		annualRateView.setText(rate);
		borrowRemainView.setText(borrowRemain);
		progressView.setText(progress);
	}

	/**
	 * Set up chart data
	 */
	private void setupCircleChart() {
		// initViews calls this before its own null check, so the method guards itself.
		if (investInfo == null) {
			finish();
			return;
		}
		// The ratio comes back as a string and is parsed with Float.parseFloat, so it must be a
		// plain decimal or the parse throws NumberFormatException.
		String percent = NumberFormats.formatRatioFraction(
				investInfo.getStrRemain(), investInfo.getStrCount());

		CircleView.SliceItem item = new CircleView.SliceItem(Float
				.parseFloat(percent), getResources().getColor(
				R.color.circle_foreground));
		circleView.setShowData(item);
		View center = getLayoutInflater().inflate(
				R.layout.circle_content_invest_detail, null);
		// A null inflation result finishes the screen instead of adding an empty center.
		if (center == null) {
			finish();
		} else {
			circleView.addCenterView(center);
		}
	}

	/**
	 * Reads the Serializable "info" extra; if it is absent the activity finishes, and onCreate
	 * stops after initViews.
	 */
	private void loadInfoFromIntent() {
		// intent
		Intent intent = getIntent();
		if (intent != null) {
			investInfo = (InvestInfo) intent.getSerializableExtra("info");
		}

		if (investInfo == null) {
			finish();
		}
	}

	private void fetchDetail() {
		// Runs only after initViews has found investInfo to be non-null.
		ApiRequests.fetchInvestDetail(investInfo.getId(), new InvestDetailCallback(
				this, InvestDetailResp.class, this));
	}

	/**
	 * The map travels as a Serializable extra. InvestDetailItemActivity reads the same "title" and
	 * "map" keys, so both sides must change together.
	 */
	public void openDetailItem(String title, HashMap<String, String> map) {
		Intent intent = new Intent(this, InvestDetailItemActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("map", map);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_detail);

		initToolbar();
		// Must come before initViews, which reads investInfo on its first steps.
		loadInfoFromIntent();
		initViews();
		// Without the "info" extra the screen is already finishing; finish() does not end onCreate.
		if (investInfo == null) {
			return;
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (titleView != null) {
			titleView.setText(investInfo.getTitle());
		}

		// Reached only with a non-null investInfo, whose id the request uses.
		fetchDetail();

		Log.d(tag, "onCreate()");
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		// Replaces whatever title the framework passes with the investment's title, unless that
		// title is empty.
		if (titleView != null && !TextUtils.isEmpty(investInfo.getTitle())) {
			titleView.setText(investInfo.getTitle());
		}

		Log.d(tag, "onCreate()");
	}
}
