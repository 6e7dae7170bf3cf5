/*
 * Forwards WebView load progress to the activity's window progress bar.
 */
package com.jalnotro.zundai.invest;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The WebView reports 0 to 100 while the window bar runs 0 to 10000, so 50 becomes 5000.
		activity.setProgress(newProgress * 100);
	}

	final WebActivity activity;

	WebProgressClient(WebActivity activity) {
		this.activity = activity;
	}
}
