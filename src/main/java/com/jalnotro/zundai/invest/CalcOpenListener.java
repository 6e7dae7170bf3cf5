/*
 * Click handler on the detail screen; it opens CalcDialog for the screen's current investment,
 * tagged "calc" in the support fragment manager.
 */
package com.jalnotro.zundai.invest;

import android.view.View;

class CalcOpenListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		CalcDialog.newInstance(activity.investInfo).show(activity.getSupportFragmentManager(), "calc");
	}

	final InvestDetailActivity activity;

	CalcOpenListener(InvestDetailActivity activity) {
		this.activity = activity;
	}
}
