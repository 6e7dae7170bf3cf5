/*
 * Base of the Robolectric tests: one stand-in lending server per test JVM, reached through the
 * http proxy setting, helpers that run the main looper until an answer has come back, a listener
 * that keeps the answer of one request made through ApiRequests, the account steps the screens
 * take (register, real name, user info) and small screen helpers.
 */
package com.jalnotro.zundai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.BaseListener;
import com.jalnotro.zundai.login.bean.LoginRegisterResp;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.LendingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    protected static LendingServer server;

    @Before
    public void reachServer() throws IOException {
        if (server == null) {
            server = new LendingServer();
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** Keeps the answer of one request. */
    protected static class Reply<T extends BaseResp> extends BaseListener<T> {
        T data;
        String error;

        public Reply(Class<T> type) {
            super(type);
        }

        public void onSuccess(T d) {
            data = d;
        }

        public void showError(BaseResp r) {
            error = r.getCode();
        }

        public void showNetworkError() {
            error = "network";
        }

        public void showTokenTimeout() {
            error = "10";
        }
    }

    protected static <T extends BaseResp> T await(final Reply<T> r) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return r.data != null || r.error != null;
            }
        });
        assertNull(r.error);
        return r.data;
    }

    /**
     * Registers a new user with the SMS code the server sent and keeps its token in App, as the
     * register screen does.
     */
    protected static void register(String name, String password, String mobile) throws Exception {
        Reply<BaseResp> sms = new Reply<BaseResp>(BaseResp.class);
        ApiRequests.sendDynamicCode(mobile, "zd_zcyzm", sms);
        await(sms);
        Reply<LoginRegisterResp> reg = new Reply<LoginRegisterResp>(LoginRegisterResp.class);
        ApiRequests.register(name, password, password, mobile, server.lastSmsCode(mobile, "zd_zcyzm"), reg);
        App.getInstance().setToken(await(reg).getUserToken());
    }

    /**
     * Certifies the logged-in user's real name with this ID number, as the real-name screen does.
     */
    protected static void certify(String idCode) throws Exception {
        Reply<BaseResp> done = new Reply<BaseResp>(BaseResp.class);
        ApiRequests.certifyRealName("张三", idCode, done);
        await(done);
    }

    /**
     * Fetches the user info and security list into App, as MainActivity does at start.
     */
    protected static void loadInfo() throws Exception {
        Reply<UserInfoResp> info = new Reply<UserInfoResp>(UserInfoResp.class);
        ApiRequests.fetchUserInfo(info);
        App.getInstance().setUserInfo(await(info).getUserInfo());
        Reply<AccountSecurityList> safe = new Reply<AccountSecurityList>(AccountSecurityList.class);
        ApiRequests.fetchAccountSecurity(safe);
        App.getInstance().setSecurityList(await(safe));
    }

    public static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        TextView input = view instanceof EditTextWithClearBtn ? ((EditTextWithClearBtn) view).getEt() : (TextView) view;
        input.setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, built and shown. */
    protected static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Enters a wrong SMS code and waits for the screen's refusal, then enters the right code and
     * confirms, as a user who mistyped would.
     */
    protected static void wrongThenRightCode(Activity screen, int field, int confirm, String refusal, String code)
            throws Exception {
        ShadowToast.reset();
        type(screen, field, "000000");
        screen.findViewById(confirm).performClick();
        waitToast(refusal);
        type(screen, field, code);
        screen.findViewById(confirm).performClick();
    }

    protected static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Runs the main looper, letting Volley's worker threads answer, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Lets queued requests finish for a while, for checks that something did not happen.
     */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Opens a page the server handed out, as the browser would.
     */
    protected static String openPage(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = connection.getInputStream();
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String page = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return page;
    }
}
