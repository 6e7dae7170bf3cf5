/*
 * Relays ApkDownloader progress to ApkDownloadTask.reportProgress, which publishes it to the UI
 * thread.
 */
package com.jalnotro.zundai.invest;

import com.jalnotro.zundai.more.DownloadListener;

class DownloadProgressListener implements DownloadListener {
	@Override
	public void onProgress(int progress) {
		task.reportProgress(progress);
	}

	final ApkDownloadTask task;

	DownloadProgressListener(ApkDownloadTask task) {
		this.task = task;
	}
}
