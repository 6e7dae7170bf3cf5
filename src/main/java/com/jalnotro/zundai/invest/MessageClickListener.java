/*
 * Click handler on MainActivity that opens MessageActivity; MessageMenuListener does the same from
 * a menu item.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.account.MessageActivity;

class MessageClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MessageActivity.class);
		activity.startActivity(intent);
	}

	final MainActivity activity;

	MessageClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
