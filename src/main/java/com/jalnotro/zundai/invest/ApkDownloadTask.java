/*
 * Downloads an update APK on a background thread, then hands the file to the system package
 * installer. doInBackground passes the URL (the first parameter) to ApkDownloader. Its progress
 * reaches DownloadProgressListener, then reportProgress and publishProgress, so onProgressUpdate
 * changes the activity's progress dialog on the UI thread. onPostExecute dismisses that dialog and
 * either starts the install intent or shows a toast when the path is null. The activity's
 * progressDialog must be non-null before the task runs.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.jalnotro.zundai.more.ApkDownloader;
import com.jalnotro.zundai.util.DialogUtil;

import java.io.File;

class ApkDownloadTask extends AsyncTask<String, Integer, String> {
	final MainActivity activity;

	ApkDownloadTask(MainActivity activity) {
		this.activity = activity;
	}

	protected String downloadApk(String... params) {
		ApkDownloader downloader = new ApkDownloader(params[0], activity);
		downloader.setProgressListener(new DownloadProgressListener(this));
		return downloader.download();
	}

	protected void installApk(String filepath) {
		activity.progressDialog.dismiss();
		// A failed download gives no file to install.
		if (filepath == null) {
			DialogUtil.showToast(activity, "下载失败");
			return;
		}
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		// The task is started from a plain context path, and NEW_TASK lets the installer run as
		// its own task.
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The APK MIME type makes the system route this VIEW intent to the package installer.
		installIntent.setDataAndType(Uri.fromFile(new File(filepath)), "application/vnd.android.package-archive");
		activity.startActivity(installIntent);
	}

	protected void showProgress(Integer... progress) {
		super.onProgressUpdate(progress);
		// Only the first value is shown; ApkDownloadTask publishes one value per call.
		int progressInt = progress[0];
		activity.progressDialog.setMessage("下载中" + progressInt + "%");
	}

	// Lets the download listener publish progress from outside this class.
	void reportProgress(int progress) {
		publishProgress(progress);
	}

	@Override
	protected String doInBackground(String... params) {
		return downloadApk(params);
	}

	@Override
	protected void onPostExecute(String filepath) {
		installApk(filepath);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		showProgress(progress);
	}
}
