/*
 * Security status screen, whose rows wait for the status list; custody-account details
 * through its row, after the open-account page's result reaches the screen's guard (one waiting
 * dialog for the two reloads it starts).
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.view.WaitingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks AccountSecurityActivity against the test server with AccountTestCase's logged-in,
 * certified user. Blocks synchronized on server hold back the server's answers. This lets the
 * tests look at the screen before a load returns: rows that open nothing yet, or one waiting
 * dialog while two reloads are pending. The first test compares each row's hint text and status
 * icon for a user with a real name and a login password but no trade password or custody account.
 * The second goes through the open-account prompt, its web page and the result, then reads the
 * custody details screen.
 */
public class AccountSecurityActivityTest extends AccountTestCase {

    /**
     * Returns the resource id that the ImageView's drawable was created from, so tests compare
     * against R.drawable ids instead of images.
     */
    private static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsEachItemsStatusAndTheLevel() throws Exception {
        logIn();
        certify(idCode);
        // Clearing App's cached list makes the screen start without a status list, which the early
        // taps below depend on.
        App.getInstance().setSecurityList(null);
        final AccountSecurityActivity screen;
        // Rows tapped before the first load has answered open nothing.
        synchronized (server) {
            screen = Robolectric.buildActivity(AccountSecurityActivity.class, new Intent()).setup().get();
            click(screen, R.id.ll_name_certification);
            click(screen, R.id.ll_trade_psw);
            // Null means neither tap started an activity for result while the list was still
            // pending.
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
        }
        // The name row's "已认证" hint marks the moment the status list has arrived, once the server
        // lock is released.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "已认证".equals(text(screen, R.id.hint_name_certification));
            }
        });
        // Both rows are blue: the real name comes from certify and the mobile from registration.
        assertEquals(R.drawable.ic_select_blue, icon(screen, R.id.iv_name_ceritification_status));
        assertEquals(R.drawable.ic_select_blue, icon(screen, R.id.iv_mobile_bind_status));
        assertEquals("已设置", text(screen, R.id.hint_login_psw));
        // The trade password was never set, so its row carries the red mark.
        assertEquals(R.drawable.ic_fail_red, icon(screen, R.id.iv_trad_psw_status));
        assertEquals("未开通", text(screen, R.id.hint_money_delegate));
        // A set real name, mobile and login password, with no trade password or custody account,
        // gives level "中".
        assertEquals("当前安全等级：中，建议完善安全设置", text(screen, R.id.tv_security_level));
    }

    @Test
    public void custodyDetailsOpenOnceTheAccountPageIsDone() throws Exception {
        logIn();
        certify(idCode);
        // Reloads user info after certify, so the screen starts from the certified state.
        loadInfo();
        ActivityController<AccountSecurityActivity> controller =
                Robolectric.buildActivity(AccountSecurityActivity.class, new Intent()).setup();
        final AccountSecurityActivity screen = controller.get();
        // Without an opened account this row shows the "bottom" prompt. The prompt appears
        // asynchronously, hence the wait below.
        click(screen, R.id.ll_money_delegate);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag("bottom") != null;
            }
        });
        DialogFragment prompt = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("bottom");
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the open-account web screen for result; the wait covers the
        // request that precedes it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult web = shadowOf(screen).getNextStartedActivityForResult();
        // Completes the page on the server from the url the screen passed in its "url" extra, as a
        // browser would.
        openPage(web.intent.getStringExtra("url"));
        // The result reloads the user info and, on resume, the status list: one waiting dialog.
        synchronized (server) {
            // Pausing, delivering the result and resuming while the server is held keeps both
            // reloads pending when the dialogs are counted.
            controller.pause();
            shadowOf(screen).receiveResult(web.intent, Activity.RESULT_OK, null);
            controller.resume();
            // Counts WaitingDialog fragments on screen; the two pending reloads must share a
            // single dialog.
            int dialogs = 0;
            for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
                dialogs += shown instanceof WaitingDialog ? 1 : 0;
            }
            assertEquals(1, dialogs);
        }
        // Once the lock is released the reloads answer, and the opened flag in App shows the
        // result took effect.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return App.getInstance().getUserInfo().isOpenAccount();
            }
        });
        // With the account open, the same row now starts MoneyDelegateDetailActivity instead of
        // the prompt.
        click(screen, R.id.ll_money_delegate);
        MoneyDelegateDetailActivity detail = next(screen, MoneyDelegateDetailActivity.class);
        // tv_name holds the login name "u"+mobile from logIn, while tv_actual_name holds the real
        // name.
        assertEquals(name, text(detail, R.id.tv_name));
        assertEquals("张三", text(detail, R.id.tv_actual_name));
        assertEquals(idCode, text(detail, R.id.tv_id));
        assertEquals(mobile, text(detail, R.id.tv_phone));
    }
}
