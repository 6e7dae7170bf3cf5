/*
 * Dialog button handler that dismisses the update dialog and saves the offered version as ignored.
 * CheckUpdateCallback then skips that version and any older one.
 */
package com.jalnotro.zundai.invest;

import android.content.DialogInterface;

import com.jalnotro.zundai.more.bean.CheckUpdateResp;
import com.jalnotro.zundai.util.PrefsStore;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PrefsStore.saveIgnoredUpdateVersion(activity, resp.getNewVersion());
	}

	final MainActivity activity;
	final CheckUpdateResp resp;

	UpdateCancelListener(MainActivity activity, CheckUpdateResp resp) {
		this.activity = activity;
		this.resp = resp;
	}
}
