/*
 * Handles clicks on a list row's bid button by forwarding that row's InvestInfo to the adapter's
 * item callback, if one is set.
 */
package com.jalnotro.zundai.invest;

import android.view.View;

import com.jalnotro.zundai.invest.bean.InvestInfo;

class BidClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// The listener is read at click time, so calling setListener after rows are bound still
		// takes effect.
		if (adapter.listener != null) {
			adapter.listener.onItemClick(v, info);
		}
	}

	final InvestListAdapter adapter;
	final InvestInfo info;

	BidClickListener(InvestListAdapter adapter, InvestInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
}
