/*
 * Click handler for the detail screen's invest button. With no user in the App singleton it opens
 * the login screen; otherwise it starts InvestNowActivity with the screen's InvestInfo under the
 * "info" extra.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.util.SessionManager;

class InvestNowClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		if (App.getInstance().getUserInfo() == null) {
			SessionManager.openLoginScreen(activity);
		} else {
			Intent intent = new Intent(activity, InvestNowActivity.class);
			intent.putExtra("info", activity.investInfo);
			activity.startActivity(intent);
		}
	}

	final InvestDetailActivity activity;

	InvestNowClickListener(InvestDetailActivity activity) {
		this.activity = activity;
	}
}
