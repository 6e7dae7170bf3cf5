/*
 * Base of the security, password and message tests: a fresh user registered and logged in
 * through ApiRequests as the register screen does, App's session set as its callback and
 * MainActivity set it, and small screen helpers.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;

import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.util.SessionManager;

import org.junit.After;

import java.util.concurrent.Callable;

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
        loadInfo();
    }

    /** Opens the custody account and recharges, each through the page the server hands out. */
    protected static void openAccountAndRecharge(int times) throws Exception {
        for (int i = 0; i <= times; i++) {
            Reply<YiBaoOperateResp> reply = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
            if (i == 0) {
                ApiRequests.fetchYiBaoOpenAccount(reply);
            } else {
                ApiRequests.fetchYiBaoRecharge("100", reply);
            }
            openPage(await(reply).getGoUrl());
        }
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static void waitFinish(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }
}
