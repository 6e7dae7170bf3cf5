/*
 * The login session kept in App: whether a token is set, opening the login screen, clearing the
 * session, saving the credentials for the next start, and raising the account page's refresh flag.
 */
package com.jalnotro.zundai.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.login.LoginActivity;
import com.jalnotro.zundai.login.bean.LoginInfo;

public class SessionManager {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(App.getInstance().getToken());
    }

    public static void openLoginScreen(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void clearSession() {
        App app = App.getInstance();
        PrefsStore.saveLoginInfo(app, "", "");
        app.setToken("");
        app.setUserInfo(null);
        app.setSecurityList(null);
    }

    public static void saveCredentials(String account, String password) {
        PrefsStore.saveLoginInfo(App.getInstance(), account, Encryptor.encrypt(password));
    }

    /**
     * Replaces the saved password after a change, keeping the saved account.
     */
    public static void saveEncryptedPassword(String newPassword) {
        LoginInfo saved = PrefsStore.getLoginInfo(App.getInstance());
        if (saved != null) {
            saveCredentials(saved.getName(), newPassword);
        }
    }

    public static void refreshAccountData() {
        App.getInstance().setLoggedIn(true);
    }
}
