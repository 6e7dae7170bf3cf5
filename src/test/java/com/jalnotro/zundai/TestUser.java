/*
 * Test helper: a fresh user (unique name and mobile) registered or logged in through the app's
 * own register and login screens, as a person would.
 */
package com.jalnotro.zundai;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalnotro.zundai.login.LoginActivity;
import com.jalnotro.zundai.login.RegisterActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static com.jalnotro.zundai.ServerTestCase.type;
import static org.robolectric.Shadows.shadowOf;

public class TestUser {

    public final String name, mobile;
    public String psw = "abc123";
    /** The screen the last register or login opened. */
    public Intent next;

    public TestUser() {
        String id = String.format("%09d", System.nanoTime() % 1000000000L);
        name = "a" + id;
        mobile = "17" + id;
    }

    /** Fills the register screen, sends the SMS code, types it and confirms; returns the screen. */
    public RegisterActivity register() throws Exception {
        final RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.et_register_name, name);
        type(a, R.id.et_register_psw, psw);
        type(a, R.id.et_register_psw_confirm, psw);
        type(a, R.id.et_phone_num, mobile);
        a.findViewById(R.id.btn_dynamic_code).performClick();
        ServerTestCase.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ServerTestCase.server.lastSmsCode(mobile, "zd_zcyzm") != null;
            }
        });
        ((EditText) a.findViewById(R.id.et_dynamic_code)).setText(
                ServerTestCase.server.lastSmsCode(mobile, "zd_zcyzm"));
        a.findViewById(R.id.btn_confirm).performClick();
        waitForNextScreen(a);
        return a;
    }

    /** Logs in on the login screen with this user's password; returns the screen. */
    public LoginActivity logIn() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.email, name);
        type(a, R.id.password, psw);
        a.findViewById(R.id.login).performClick();
        waitForNextScreen(a);
        return a;
    }

    private void waitForNextScreen(final Activity a) throws Exception {
        ServerTestCase.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        next = shadowOf(a).getNextStartedActivity();
    }
}
