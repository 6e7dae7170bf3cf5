/*
 * Handles the update-check response. It offers an update only when the server version is newer
 * than both the installed version code and the version the user chose to ignore. It then shows
 * either the forced update or the optional dialog.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.more.bean.CheckUpdateResp;
import com.jalnotro.zundai.util.AppVersionUtil;
import com.jalnotro.zundai.util.PrefsStore;

class CheckUpdateCallback extends ContextListener<CheckUpdateResp> {
	@Override
	public void onSuccess(CheckUpdateResp data) {
		int ignoredVersion = PrefsStore.getIgnoredUpdateVersion(activity);
		// Example: with installed version 5 and ignored version 6, a server version of 6 shows
		// nothing, while 7 shows a dialog.
		if (ignoredVersion < data.getNewVersion() && data.getNewVersion() > AppVersionUtil.getVersionCode(activity)) {
			if (data.isForce()) {
				activity.showForcedUpdate(data);
			} else {
				activity.showUpdateDialog(data);
			}
		}
	}

	final MainActivity activity;

	CheckUpdateCallback(MainActivity activity, Class cls, Context context) {
		super(cls, context);
		this.activity = activity;
	}
}
