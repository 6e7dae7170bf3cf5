/*
 * Base of the account money tests: a fresh user made through the app's own ApiRequests as its
 * screens call them (register, real name, open account, recharge, invest), with the token set in
 * App as LoginCallback does, and small steps a user takes (tabs, list rows, web pages, results).
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.JsBridge;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.WebActivity;
import com.jalnotro.zundai.invest.bean.InvestResp;
import com.jalnotro.zundai.util.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

public abstract class MoneyTestCase extends ServerTestCase {

    /** A new user, logged in; level 1 adds the real name, 2 the opened account. */
    static void newUser(int level) throws Exception {
        String n = String.format("%09d", System.nanoTime() / 1000 % 1000000000L);
        String mobile = "13" + n;
        register("u" + n, "abc123", mobile);
        App.getInstance().setUserInfo(null);
        App.getInstance().setSecurityList(null);
        SessionManager.refreshAccountData();
        if (level > 0) {
            certify("110" + n + "123456");
        }
        if (level > 1) {
            Reply<YiBaoOperateResp> open = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            ApiRequests.fetchYiBaoOpenAccount(open);
            openPage(await(open).getGoUrl());
        }
    }

    static void recharge(String money) throws Exception {
        Reply<YiBaoOperateResp> pay = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
        ApiRequests.fetchYiBaoRecharge(money, pay);
        openPage(await(pay).getGoUrl());
    }

    static void invest(String money) throws Exception {
        Reply<InvestResp> r = new Reply<InvestResp>(InvestResp.class);
        ApiRequests.investNow("1002", money, r);
        openPage(await(r).getEpayUrl());
    }

    static void bindCard() throws Exception {
        Reply<BaseResp> r = new Reply<BaseResp>(BaseResp.class);
        ApiRequests.addBankCard("1", "11", "11", "北京分行", String.format("62%011d", System.nanoTime() % 100000000000L), r);
        await(r);
    }

    static void waitText(final Activity a, final int id, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(a, id).contains(part);
            }
        });
    }

    /** MainActivity as the launcher opens it, on the account tab. */
    static ActivityController<MainActivity> accountTab() throws Exception {
        ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.tab_three).findViewById(R.id.radio_button).performClick();
        return c;
    }

    /** A screen's result handed back to the activity that started it for result. */
    static void returnResult(Activity from, Activity to) {
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Opens the web screen's page as the browser would, then presses the page's back button. */
    static void payPage(WebActivity activity) throws Exception {
        WebView web = (WebView) activity.findViewById(R.id.webView);
        openPage(shadowOf(web).getLastLoadedUrl());
        ((JsBridge) shadowOf(web).getJavascriptInterface("Android")).onGoHistory();
    }

    /** Waits until the screen's loading dialog has come and gone. */
    static void waitLoaded(final BaseActivity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.getSupportFragmentManager().findFragmentByTag("showDialog") == null;
            }
        });
        advance(100);
    }

    /** Taps while the server is held, so the loading dialog is up before the answer, as on a real network. */
    static void tap(View v) {
        synchronized (server) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static TextView footer(ListView list) {
        return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
