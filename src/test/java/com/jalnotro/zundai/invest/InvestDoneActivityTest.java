/*
 * The invest done screen, started by its own intent, shows the investment and its two buttons
 * lead to the account tab and the invest list tab.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.bean.InvestInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class InvestDoneActivityTest extends InvestorTestCase {

    @Test
    public void showsInvestmentAndLeadsToTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestDoneActivity.class);
        // The product has a 6-month term and an 11 rate; the money and expectProfit extras are
        // shown as given, with the 元 unit.
        intent.putExtra("investInfo", new InvestInfo("1002", "房贷通 B1602", "6", "200000", "199900", "11", "", "6", 3));
        intent.putExtra("money", "100.00");
        intent.putExtra("expectProfit", "5.50");
        InvestDoneActivity done = Robolectric.buildActivity(InvestDoneActivity.class, intent).setup().get();
        // ids and texts pair by index: 11 is shown as 11% and 6 as 6 个月.
        int[] ids = {R.id.toolbar_title, R.id.invest_title, R.id.duration, R.id.rate, R.id.tv_pay_type,
                R.id.count_money, R.id.expect_profit};
        String[] texts = {"投资成功", "房贷通 B1602", "6 个月", "11%", "等额本息", "100.00 元", "5.50 元"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) done.findViewById(ids[i])).getText().toString());
        }
        done.findViewById(R.id.btn_check_money).performClick();
        // WebActivityTest.assertMainTab checks which main tab each button leads to: 3 for the
        // check-money button, 2 for the invest list button.
        WebActivityTest.assertMainTab(done, 3);
        done.findViewById(R.id.btn_invest_list).performClick();
        WebActivityTest.assertMainTab(done, 2);
    }
}
