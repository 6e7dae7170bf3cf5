/*
 * Dialog button handler; it closes the dialog first and then clears the application cache through
 * the App singleton.
 */
package com.jalnotro.zundai.invest;

import android.content.DialogInterface;

import com.jalnotro.zundai.base.App;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		App.getInstance().clearCache();
	}

	final MainActivity activity;

	ClearCacheClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
