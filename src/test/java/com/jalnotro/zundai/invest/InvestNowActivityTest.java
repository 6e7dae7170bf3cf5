/*
 * Invest now shows the product and the balance and opens the server's pay page in
 * WebActivity; then its amount checks and the server's codes as investMessages words them.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.invest.bean.InvestInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product's details reach the screen as an InvestInfo extra, and the investor's balance comes
 * from App's user info, which investor loads.
 */
public class InvestNowActivityTest extends InvestorTestCase {

    static InvestNowActivity investNow(InvestInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestNowActivity.class);
        intent.putExtra("info", info);
        // setup() runs the activity through create, start and resume, so the views and the
        // moneyInput field are ready on return.
        return Robolectric.buildActivity(InvestNowActivity.class, intent).setup().get();
    }

    private static String submit(InvestNowActivity now, String money) throws Exception {
        // The toasts are reset and the wait is for a toast to appear, so a message left by an
        // earlier submission cannot pass for this one's answer.
        ShadowToast.reset();
        now.moneyInput.setText(money);
        now.findViewById(R.id.btn_sure).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Invests the money in product 1002 on the invest-now screen; returns the pay page's intent.
     */
    static Intent payPage(String money) throws Exception {
        final InvestNowActivity now = investNow(
                new InvestInfo("1002", "房贷通 B1602", "6", "200000", "200000", "11", "", "6", 3));
        // The screen words the product's repayment type from the InvestInfo. The balance shows
        // App's current value with the yuan suffix.
        assertEquals("等额本息", ((TextView) now.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals(App.getInstance().getUserInfo().getBalance() + "元",
                ((TextView) now.findViewById(R.id.tv_balance)).getText().toString());
        now.moneyInput.setText(money);
        now.findViewById(R.id.btn_sure).performClick();
        // A successful submit shows no toast, so the wait is for the next started activity
        // instead.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(now).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(now).getNextStartedActivity();
    }

    @Test
    public void investOpensPayPage() throws Exception {
        // The investor is recharged with 1000, so an investment of 100 fits the balance.
        investor(true, true, "1000");
        Intent pay = payPage("100");
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("支付", pay.getStringExtra("title"));
    }

    @Test
    public void amountChecksAndServerCodes() throws Exception {
        investor(true, true, "6000");
        InvestNowActivity now = investNow(
                new InvestInfo("1003", "企业周转 C1603", "12", "100000", "5000", "12.5", "", "3", 3));
        // Each amount trips one check with a balance of 6000: empty input, zero, an over-long
        // number, 7000 over the balance, 120 not a multiple of 50, and 5050, a multiple of 50
        // under the balance that the product cannot take.
        assertEquals("请输入投资金额", submit(now, ""));
        assertEquals("投资金额必须大于0", submit(now, "0"));
        assertEquals("投资金额格式不正确", submit(now, "99999999999"));
        assertEquals("余额不足", submit(now, "7000"));
        assertEquals("金额必须大于0且为50的整数倍", submit(now, "120"));
        assertEquals("可投资金额不足", submit(now, "5050"));
        // Raising only the local balance lets 7000 pass the app's own check. The server still
        // holds 6000 and refuses, and its code is worded by the invest messages.
        App.getInstance().getUserInfo().setBalance("99999");
        assertEquals("用户余额不足", submit(now, "7000"));
    }
}
