/*
 * Static page with an up-enabled toolbar; it binds a title view and a content view from
 * activity_money_safe but sets no text on them.
 */
package com.jalnotro.zundai.invest;

import android.os.Bundle;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;

public class MoneySafeActivity extends BaseActivity {

	TextView titleTextView;
	TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_safe);

		initToolbar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		titleTextView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
	}

}
