/*
 * My investments: the three status tabs and the detail screen, a first page with no list; the
 * paging.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.InvestDetailActivity;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.bean.MyInvestListResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyInvestActivityTest extends MoneyTestCase {

    @Test
    public void statusTabsAndDetail() throws Exception {
        // One investment of 100 is the only record the status tabs count.
        newUser(2);
        recharge("100");
        invest("100");
        MainActivity main = accountTab().get();
        main.findViewById(R.id.ll_myInvest).performClick();
        MyInvestActivity a = next(main, MyInvestActivity.class);
        // Before any tab is tapped, the list loads with no rows.
        waitLoaded(a);
        assertEquals(0, a.investAdapter.getCount());
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tabs);
        // order picks the tab child and rows holds the expected count, paired by index: tab 0
        // shows the one investment, tab 2 none, and back on tab 0 it shows one again, so switching
        // tabs replaces the rows rather than appending.
        int[] order = {0, 2, 0};
        int[] rows = {1, 0, 1};
        for (int i = 0; i < rows.length; i++) {
            tap(tabs.getChildAt(order[i]));
            waitLoaded(a);
            assertEquals(rows[i], a.investAdapter.getCount());
        }
        // The investment row is child 1 of the list view; its status reads 投标中 and its amount has
        // two decimals and the 元 unit.
        View row = a.listView.getChildAt(1);
        assertEquals("投标中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("100.00 元", ((TextView) row.findViewById(R.id.tv_invest_money)).getText().toString());
        // Clicking the row body starts InvestDetailActivity with the row's InvestInfo under the
        // extra "info", whose id is expected to be 1002.
        row.findViewById(R.id.ll_body).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(InvestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", ((InvestInfo) detail.getSerializableExtra("info")).getId());

        // A first page whose reply holds no list empties the rows without an error.
        ShadowToast.reset();
        // The callback is built against the live activity and fed, without any request, a JSON
        // reply with code "0" and no list field.
        new InvestListCallback(a, MyInvestListResp.class, a, false).onResponse(new JSONObject("{\"code\":\"0\"}"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.investAdapter.getCount());
    }

    @Test
    public void pagesOfTenThenNothingMore() throws Exception {
        newUser(2);
        // 1100 covers 22 investments of 50 exactly: 22 × 50 = 1100.
        recharge("1100");
        for (int i = 0; i < 22; i++) {
            invest("50");
        }
        final MyInvestActivity a = Robolectric.setupActivity(MyInvestActivity.class);
        waitLoaded(a);
        // On opening, before a tab is chosen, the footer reads 没有更多了.
        assertEquals("没有更多了", footer(a.listView).getText().toString());
        tap(((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0));
        waitLoaded(a);
        // Tab 0's first page holds ten rows.
        assertEquals(10, a.investAdapter.getCount());
        assertEquals("点击加载更多", footer(a.listView).getText().toString());
        footer(a.listView).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.investAdapter.getCount() == 20;
            }
        });
        // After 20 of the 22 rows the footer still offers more, because the second page was full.
        assertEquals("点击加载更多", footer(a.listView).getText().toString());
        footer(a.listView).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.investAdapter.getCount() == 22;
            }
        });
        // The third page brings only 2 rows (20 + 2 = 22), and because it is short the footer
        // turns to 没有更多了.
        assertEquals("没有更多了", footer(a.listView).getText().toString());
    }
}
