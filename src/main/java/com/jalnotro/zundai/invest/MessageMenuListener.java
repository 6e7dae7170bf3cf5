/*
 * Menu item handler on MainActivity that opens MessageActivity.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.MenuItem;

import com.jalnotro.zundai.account.MessageActivity;

class MessageMenuListener implements MenuItem.OnMenuItemClickListener {
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent messageIntent = new Intent(activity, MessageActivity.class);
		activity.startActivity(messageIntent);
		// Returning true marks the menu click as consumed, so it is not passed on.
		return true;
	}

	final MainActivity activity;

	MessageMenuListener(MainActivity activity) {
		this.activity = activity;
	}
}
