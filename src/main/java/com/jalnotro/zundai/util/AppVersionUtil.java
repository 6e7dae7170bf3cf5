/*
 * The installed app's version code, for the update check and the feedback request.
 */
package com.jalnotro.zundai.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
