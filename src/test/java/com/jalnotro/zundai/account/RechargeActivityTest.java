/*
 * Recharge: the amount leads to the server's page, and the account page's balance rises; the
 * amount checks, and the server's refusal in its own words.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends MoneyTestCase {

    @Test
    public void rechargeThroughPageRaisesBalance() throws Exception {
        newUser(2);
        ActivityController<MainActivity> c = accountTab();
        MainActivity main = c.get();
        // A new user's balance starts at 0.00.
        waitText(main, R.id.tv_account_remain, "0.00");
        main.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(main, RechargeActivity.class);
        type(recharge, R.id.et_money, "150");
        recharge.findViewById(R.id.next).performClick();
        WebActivity web = next(recharge, WebActivity.class);
        // payPage acts on the server's page inside the WebActivity; its result then goes back to
        // the recharge screen, which finishes.
        payPage(web);
        returnResult(recharge, web);
        assertTrue(recharge.isFinishing());
        // The account tab is paused while the recharge result arrives and resumed after, the order
        // a device uses, and only then is the balance expected to read 150.00.
        c.pause();
        returnResult(main, recharge);
        c.resume();
        waitText(main, R.id.tv_account_remain, "150.00");
    }

    @Test
    public void amountChecks() throws Exception {
        newUser(2);
        RechargeActivity a = Robolectric.setupActivity(RechargeActivity.class);
        // Each case is a typed amount and the toast read at once: empty, 20001 over the 20000 cap,
        // and 12a not a number.
        String[][] cases = {{"", "请输入充值金额"}, {"20001", "单笔充值金额不能超过20000元"}, {"12a", "充值金额格式不正确"}};
        for (String[] x : cases) {
            type(a, R.id.et_money, x[0]);
            a.findViewById(R.id.next).performClick();
            assertEquals(x[1], ShadowToast.getTextOfLatestToast());
        }
        // Zero passes these local checks; its refusal, 充值金额格式错误, arrives asynchronously and is
        // worded unlike the local 充值金额格式不正确.
        type(a, R.id.et_money, "0");
        a.findViewById(R.id.next).performClick();
        waitToast("充值金额格式错误");
        // settle() lets remaining work run so the check that no page was started is final.
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
