/*
 * Base of the account tests (J27-J34): a fresh user registered and logged in through ApiRequests as
 * the register screen does, App's session set as its callback and MainActivity set it, and small
 * screen helpers.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.util.SessionManager;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

public abstract class AccountTestCase extends ServerTestCase {

    protected static final String PSW = "abc123";
    protected String name, mobile, idCode;

    /** App keeps user info and security list in static fields; later tests start without them. */
    @After
    public void clearSession() {
        SessionManager.clearSession();
    }

    protected static String freshMobile() {
        return String.format("13%09d", System.nanoTime() / 1000 % 1000000000L);
    }

    protected void logIn() throws Exception {
        mobile = freshMobile();
        name = "u" + mobile;
        idCode = "11010" + mobile + "12";
        register(name, PSW, mobile);
        SessionManager.saveCredentials(name, PSW);
        refreshSession();
    }

    /** User info and security list into App, as MainActivity loads them. */
    protected static void refreshSession() throws Exception {
        Reply<UserInfoResp> info = new Reply<UserInfoResp>(UserInfoResp.class);
        ApiRequests.fetchUserInfo(info);
        App.getInstance().setUserInfo(await(info).getUserInfo());
        Reply<AccountSecurityList> safe = new Reply<AccountSecurityList>(AccountSecurityList.class);
        ApiRequests.fetchAccountSecurity(safe);
        App.getInstance().setSecurityList(await(safe));
    }

    protected void certify() throws Exception {
        Reply<BaseResp> reply = new Reply<BaseResp>(BaseResp.class);
        ApiRequests.fetchPairDetail("张三", idCode, reply);
        await(reply);
    }

    /** Opens the custody account and recharges, each through the page the server hands out. */
    protected static void openAccountAndRecharge(int times) throws Exception {
        for (int i = 0; i <= times; i++) {
            Reply<YiBaoOperateResp> reply = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            if (i == 0) {
                ApiRequests.fetchYiBaoBalance(reply);
            } else {
                ApiRequests.fetchYiBaoStatus("100", reply);
            }
            openPage(await(reply).getGoUrl());
        }
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        TextView input = view instanceof EditTextWithClearBtn ? ((EditTextWithClearBtn) view).getEt() : (TextView) view;
        input.setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void waitFinish(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }
}
