/*
 * Withdraw: the rule, the limit and format checks, the server's page, and the account page's
 * balance falls; the checks before the rule has loaded.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RechargeWithDrawActivityTest extends MoneyTestCase {

    @Test
    public void withdrawThroughPageLowersBalance() throws Exception {
        newUser(2);
        // The 500 recharge and a bound card set up the withdrawal; the account page shows 1 张 once
        // it has loaded.
        recharge("500");
        bindCard();
        ActivityController<MainActivity> c = accountTab();
        MainActivity main = c.get();
        waitText(main, R.id.tv_my_bank_card, "1 张");
        main.findViewById(R.id.btn_withdraw).performClick();
        RechargeWithDrawActivity w = next(main, RechargeWithDrawActivity.class);
        // The withdraw screen's available amount loads asynchronously to 500.00.
        waitText(w, R.id.tv_can_use, "500.00");
        // 600 exceeds the 500 available and is refused at once with the over-limit toast.
        type(w, R.id.et_money, "600");
        w.findViewById(R.id.next).performClick();
        assertEquals("提现金额超出单笔提现限额", ShadowToast.getTextOfLatestToast());
        // A lone "." is refused as a bad format.
        type(w, R.id.et_money, ".");
        w.findViewById(R.id.next).performClick();
        assertEquals("提现金额格式不正确", ShadowToast.getTextOfLatestToast());
        // 200 is accepted and leads to the server's page; afterwards the balance reads 500 − 200 =
        // 300.00.
        type(w, R.id.et_money, "200");
        w.findViewById(R.id.next).performClick();
        WebActivity web = next(w, WebActivity.class);
        payPage(web);
        returnResult(w, web);
        // As with recharge, the result reaches the account tab between pause and resume.
        c.pause();
        returnResult(main, w);
        c.resume();
        waitText(main, R.id.tv_account_remain, "300.00");
    }

    @Test
    public void checksBeforeTheRuleHasLoaded() throws Exception {
        // With the token set to "expired", the screen's withdraw info does not load, as the second
        // toast shows.
        App.getInstance().setToken("expired");
        RechargeWithDrawActivity w = Robolectric.setupActivity(RechargeWithDrawActivity.class);
        w.findViewById(R.id.next).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // settle() lets the failed load finish before the amount is typed, so the next click meets
        // the not-loaded state.
        settle();
        type(w, R.id.et_money, "100");
        w.findViewById(R.id.next).performClick();
        // A valid 100 is still refused while the info is missing, and no page starts.
        assertEquals("提现信息尚未加载，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(w).getNextStartedActivity());
    }
}
