package com.jalnotro.zundai.invest;

import android.content.DialogInterface;

import com.jalnotro.zundai.util.AppVersionUtil;
import com.jalnotro.zundai.util.PrefsStore;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PrefsStore.saveIgnoredUpdateVersion(activity, AppVersionUtil.getVersionCode(activity));
	}

	final MainActivity activity;

	UpdateCancelListener(MainActivity activity) {
		this.activity = activity;
	}
}
