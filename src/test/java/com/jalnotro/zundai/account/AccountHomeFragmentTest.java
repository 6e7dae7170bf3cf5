/*
 * Account home (summary, pull-to-refresh, refresh after a sub-screen), open-account gate,
 * and the withdraw button's no-card branch.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.WebActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives MainActivity's account tab against the test server, using the users and steps from
 * MoneyTestCase. Each test makes a user with newUser, opens the tab with accountTab, and waits for
 * a loaded value before it reads anything or taps. The first test changes the balance and the card
 * count on the server behind the screen's back. It then checks that a pull-to-refresh, and a
 * result coming back from the card screen, bring the new figures in. The other two tests tap
 * recharge and withdraw to reach the open-account and bind-card dialogs, and follow each positive
 * button to the next screen.
 */
public class AccountHomeFragmentTest extends MoneyTestCase {

    @Test
    public void summaryRefreshesOnPullAndAfterSubScreen() throws Exception {
        // Level 2 gives a real name and an opened custody account, so the tab shows a zero balance
        // rather than the open-account gate.
        newUser(2);
        ActivityController<MainActivity> c = accountTab();
        MainActivity main = c.get();
        // The balance assertions below run only after the security row shows "中", so they read
        // values filled in by the first load.
        waitText(main, R.id.tv_account_security, "中");
        assertEquals("账户余额 0.00 元", text(main, R.id.tv_account_remain));
        assertEquals("0.00 元", text(main, R.id.tv_in_use_money));

        // The recharge goes through ApiRequests and the pay page directly, so only the server's
        // balance changes and the screen still shows 0.00.
        recharge("300");
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // fetches it and onRefresh is called as a swipe would call it.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // 300 recharged onto a 0.00 balance gives "300.00".
        waitText(main, R.id.tv_account_remain, "300.00");

        // The card is added on the server only, so the tab still counts 0 cards until it reloads.
        bindCard();
        main.findViewById(R.id.ll_my_card).performClick();
        MyBankCardActivity cards = next(main, MyBankCardActivity.class);
        // The pause before receiveResult and the resume after it deliver the card screen's result
        // between lifecycle steps, as on a device.
        c.pause();
        shadowOf(main).receiveResult(cards.getIntent(), Activity.RESULT_OK, null);
        c.resume();
        // The count moves from "0 张" to "1 张" only once the returned result has made the tab
        // reload.
        waitText(main, R.id.tv_my_bank_card, "1 张");
    }

    @Test
    public void rechargeGateOpensTheAccountFirst() throws Exception {
        // Level 1 stops before the custody account is opened, so recharge meets the gate.
        newUser(1);
        ActivityController<MainActivity> c = accountTab();
        MainActivity main = c.get();
        waitText(main, R.id.tv_account_security, "中");
        main.findViewById(R.id.btn_recharge).performClick();
        // settle lets the dialog fragment commit before it is looked up by the tag "bottom".
        settle();
        AlertDialog d = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("bottom")).getDialog();
        assertEquals("您还未开通资金托管账户", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebActivity web = next(main, WebActivity.class);
        // payPage finishes the open-account page on the server and presses the page's back button
        // through JsBridge, which gives the web screen a result to return.
        payPage(web);
        c.pause();
        returnResult(main, web);
        c.resume();
        // Waits until App's user info reports the account as opened after the returned result.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return App.getInstance().getUserInfo().isOpenAccount();
            }
        });
        // With the account open, the same button starts RechargeActivity instead of showing the
        // dialog.
        main.findViewById(R.id.btn_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawWithoutCardOffersToBindOne() throws Exception {
        // Level 2 has an opened account but no bank card, which is the branch under test.
        newUser(2);
        MainActivity main = accountTab().get();
        // Waiting for "0 张" ensures the card count has loaded before withdraw is tapped.
        waitText(main, R.id.tv_my_bank_card, "0 张");
        main.findViewById(R.id.btn_withdraw).performClick();
        // This prompt is a platform android.app.AlertDialog and is found through
        // ShadowAlertDialog, unlike the support dialog fragment in the recharge gate.
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还没有绑定银行卡，请先绑定银行卡。", shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(main, MyBankCardActivity.class);
    }
}
