/*
 * Saved settings: the update version the user chose to ignore, and the login (account and the
 * encrypted password) that the splash logs in with.
 */
package com.jalnotro.zundai.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnotro.zundai.login.bean.LoginInfo;

public class PrefsStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static int getIgnoredUpdateVersion(Context context) {
        return prefs(context).getInt("ignoredVersion", 0);
    }

    public static void saveIgnoredUpdateVersion(Context context, int version) {
        prefs(context).edit().putInt("ignoredVersion", version).apply();
    }

    public static void saveLoginInfo(Context context, String account, String password) {
        prefs(context).edit().putString("account", account).putString("password", password).apply();
    }

    /**
     * The saved login, marked encrypted, or null when no account is saved.
     */
    public static LoginInfo getLoginInfo(Context context) {
        String account = prefs(context).getString("account", "");
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        LoginInfo info = new LoginInfo(account, prefs(context).getString("password", ""));
        info.setEncrypted(true);
        return info;
    }
}
