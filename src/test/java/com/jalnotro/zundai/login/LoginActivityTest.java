/*
 * Log in; LoginActivity's input check and a wrong password (loginMessages' text); BaseListener's
 * routing through LoginCallback (codes 0, 10, unknown, unparsable reply, network error) and
 * ErrorMessages' fallback.
 */
package com.jalnotro.zundai.login;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.TestUser;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.util.PrefsStore;
import com.jalnotro.zundai.util.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * These tests build LoginCallback and TestUser against the test server, so toasts, tokens and next
 * activities come from real replies or from JSON fed in directly.
 */
public class LoginActivityTest extends ServerTestCase {

    @Test
    public void logsInAndOpensMain() throws Exception {
        TestUser user = new TestUser();
        user.register();
        // The session is cleared after registering, so logIn performs a full login rather than
        // reusing a token.
        SessionManager.clearSession();
        LoginActivity login = user.logIn();
        // A successful login opens MainActivity with only CLEAR_TOP, sets App's token, and saves
        // the user name in the stored login info.
        assertEquals(MainActivity.class.getName(), user.next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, user.next.getFlags());
        assertFalse(TextUtils.isEmpty(App.getInstance().getToken()));
        assertEquals(user.name, PrefsStore.getLoginInfo(login).getName());
    }

    @Test
    public void emptyNameAndWrongPassword() throws Exception {
        TestUser user = new TestUser();
        user.register();
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With the name empty, the local check rejects the input with the string resource before
        // any request is made.
        type(login, R.id.password, user.psw);
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.empty_login_name), ShadowToast.getTextOfLatestToast());
        type(login, R.id.email, user.name);
        type(login, R.id.password, "wrong99");
        login.findViewById(R.id.login).performClick();
        // The server's answer to a wrong password arrives as a code that the login messages word.
        // No screen is opened.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void baseListenerRoutesEachReply() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        App.getInstance().setToken("old");
        // Code 99 with an empty msg falls back to the generic wording with the code appended. Code
        // 4 shows the reply's own msg.
        reply(login, "{\"code\":\"99\",\"msg\":\"\"}");
        assertEquals("错误码 99", ShadowToast.getTextOfLatestToast());
        reply(login, "{\"code\":\"4\",\"msg\":\"账户已冻结\"}");
        assertEquals("账户已冻结", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // Code 0 with a userToken that is not a string cannot be parsed. It shows one toast,
        // leaves the old token in place and opens nothing.
        reply(login, "{\"code\":\"0\",\"userToken\":{}}");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("old", App.getInstance().getToken());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.showWaiting(true);
        // A network error reaches the same callback through onErrorResponse and shows the
        // network-error toast.
        callback(login).onErrorResponse(new VolleyError());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        // A valid reply stores its token in App and opens MainActivity.
        reply(login, "{\"code\":\"0\",\"userToken\":\"t0\"}");
        assertEquals("t0", App.getInstance().getToken());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Code 10 clears the token to "" and shows a dialog fragment tagged "tokenTimeOut".
        reply(login, "{\"code\":\"10\",\"msg\":\"\"}");
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("tokenTimeOut"));
        assertEquals("", App.getInstance().getToken());
    }

    private static LoginCallback callback(LoginActivity login) {
        // A new callback for every reply, with the name "n" and password "p". Only the replies'
        // contents vary between steps.
        return new LoginCallback(login, LoginRegisterResp.class, login, ErrorMessages.loginMessages(), "n", "p");
    }

    private static void reply(LoginActivity login, String json) throws Exception {
        // Opens the waiting dialog and idles first, as during a real request. The second idle lets
        // the toasts, fragments and activity starts posted by onResponse land before the caller
        // asserts.
        login.showWaiting(true);
        shadowOf(Looper.getMainLooper()).idle();
        callback(login).onResponse(new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
