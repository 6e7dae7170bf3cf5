/*
 * Dialog button handler that dismisses the update dialog and starts MainActivity.downloadApk with
 * the response's download URL.
 */
package com.jalnotro.zundai.invest;

import android.content.DialogInterface;

import com.jalnotro.zundai.more.bean.CheckUpdateResp;

class UpdateDownloadListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.downloadApk(resp.getDownloadUrl());
	}

	final MainActivity activity;
	final CheckUpdateResp resp;

	UpdateDownloadListener(MainActivity activity, CheckUpdateResp resp) {
		this.activity = activity;
		this.resp = resp;
	}
}
