/*
 * Downloads a file over HTTP into the app's external Downloads directory under the fixed name
 * "newPkg". It reports percentage progress to an optional listener and logs the package details of
 * the result. The constructor opens the connection and deletes any earlier file at that path.
 * download() then runs one GET, streams the body into the file, and returns its path, or null on
 * failure. Call setProgressListener before download() to get progress, because the copy loop reads
 * the listener while it runs.
 */
package com.jalnotro.zundai.more;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
    Context context;
    HttpURLConnection connection;
    File downloadDir;
    File apkFile;

    DownloadListener listener;

    public ApkDownloader(String url, Context context) {
        try {
            // openConnection does not contact the server yet; if it throws, connection stays null,
            // and download() returns null for that case.
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.context = context;

        // get the directory where apk will store
        downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        apkFile = new File(downloadDir, "newPkg");

        // remove any old apk file which is downloaded before in the directory
        apkFile.delete();
    }

    /**
     * Returns the path of the downloaded file, or null when the connection could not be opened or
     * the download failed.
     */
    public String download() {
        if (connection == null) {
            return null;
        }
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            connection.setRequestMethod("GET");
            connection.connect();
            fos = new FileOutputStream(apkFile);

            // Kept as a float so the percent is not truncated by integer division: 512 of 2048
            // bytes gives 0.25 * 100 = 25 rather than 0. getContentLength is -1 when the server
            // sends no length.
            float totalLength = connection.getContentLength();
            is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            float currentLength = 0;

            int len1 = 0;

            // read returns -1 at end of stream, which ends the loop.
            while ((len1 = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
                currentLength += len1;
                Log.d("fei", "current length = " + currentLength + " total length =" + totalLength);
                if (listener != null) {
                    listener.onProgress((int) (currentLength / totalLength * 100));
                }
            }

            // Closed here, before logApkInfo, so the bytes are flushed to disk before
            // PackageManager parses the file; the second close in finally is then harmless.
            fos.close();
            logApkInfo();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on every caught failure, so the connection is always released.
            connection.disconnect();
            try {
                if (fos != null) fos.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return apkFile.getPath();
    }

    public void setProgressListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void logApkInfo() {
        PackageManager packageManager = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, and then
        // nothing is logged.
        PackageInfo info = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        String appName = "";
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appName = packageManager.getApplicationLabel(appInfo).toString();
            String packageName = appInfo.packageName;  //得到安装包名称
            String version = info.versionName;  //得到版本信息
            int versionCode = info.versionCode;

            Log.d("fei", "appName = " + appName + " packageName = " + packageName + " version=" + version + " versionCode = " + versionCode);
        }
    }
}
