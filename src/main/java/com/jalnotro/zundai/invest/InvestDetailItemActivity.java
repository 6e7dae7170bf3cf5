/*
 * Shows a titled list of key/value rows handed over in the "title" and "map" extras, one
 * item_invest_info_item row per map entry in ll_container. Rows follow HashMap iteration order,
 * not the order the entries were put in. onTitleChanged swaps in the extra's title when it is
 * non-empty.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class InvestDetailItemActivity extends BaseActivity {

	String title;
	HashMap<String, String> map;
	LinearLayout container;

	private void addItemRows(LinearLayout group, LayoutInflater inflater,
			HashMap<String, String> map) {
		Set<Entry<String, String>> entrys = map.entrySet();
		for (Entry<String, String> en : entrys) {
			LinearLayout layout = (LinearLayout) inflater.inflate(
					R.layout.item_invest_info_item, null);
			TextView key = (TextView) layout.findViewById(R.id.key);
			TextView value = (TextView) layout.findViewById(R.id.value);

			key.setText(en.getKey());
			value.setText(en.getValue());

			group.addView(layout);
		}
	}

	/**
	 * With no intent, title and map keep their previous values, which are null on a fresh
	 * activity.
	 */
	private void loadItems() {
		Intent intent = getIntent();
		if (intent != null) {
			title = intent.getStringExtra("title");
			map = (HashMap<String, String>) intent.getSerializableExtra("map");
		}

		LayoutInflater inflater = getLayoutInflater();
		addItemRows(container, inflater, map);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_detail_item);

		initToolbar();
		// container is bound before loadItems, which adds its rows into it.
		container = (LinearLayout) findViewById(R.id.ll_container);
		loadItems();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		if (titleView != null && !TextUtils.isEmpty(this.title)) {
			titleView.setText(this.title);
		}	
	}
}
