/*
 * Income and fund records: the four filters and the detail dialog; the paging.
 */
package com.jalnotro.zundai.account;

import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.invest.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class MyIncomeActivityTest extends MoneyTestCase {

    @Test
    public void filtersAndDetail() throws Exception {
        // The user gets two recharges, one investment and one withdrawal, four records in all, and
        // the filter counts below depend on exactly that mix.
        newUser(2);
        recharge("100");
        recharge("200");
        invest("50");
        bindCard();
        // The withdrawal goes through the API call rather than the screen, and openPage is handed
        // the goUrl from its reply.
        Reply<YiBaoOperateResp> cash = new Reply<YiBaoOperateResp>(YiBaoOperateResp.class);
        ApiRequests.fetchYiBaoWithdraw("30", cash);
        openPage(await(cash).getGoUrl());
        MainActivity main = accountTab().get();
        main.findViewById(R.id.rl_income).performClick();
        MyIncomeActivity a = next(main, MyIncomeActivity.class);
        assertEquals("我的收益", text(a, R.id.toolbar_title));
        // tabs and rows pair by index: all shows 2 recharges + 1 investment + 1 withdrawal = 4,
        // the recharge filter 2, the withdraw filter 1, and the income filter has no record.
        int[] tabs = {R.id.tab_filter_all, R.id.tab_filter_recharge, R.id.tab_filter_withdraw, R.id.tab_filter_my_income};
        int[] rows = {4, 2, 1, 0};
        for (int i = 0; i < tabs.length; i++) {
            // Each tap first waits for the previous load, so the count is never read against rows
            // from the earlier filter that is still loading.
            waitLoaded(a);
            tap(a.findViewById(tabs[i]));
            waitLoaded(a);
            assertEquals(rows[i], a.adapter.getCount());
        }
        tap(a.findViewById(R.id.tab_filter_all));
        waitLoaded(a);
        // Tapping the all filter also changes the toolbar title, from 我的收益 to 全部记录.
        assertEquals("全部记录", text(a, R.id.toolbar_title));
        ListView list = (ListView) a.findViewById(R.id.list_income);
        // List child 2 is expected to be the 50 investment, shown as outgoing (-50.00) in its
        // detail dialog; settle() lets the dialog fragment be added before it is looked up by tag
        // "detail".
        list.performItemClick(list.getChildAt(2), 2, 0);
        settle();
        DialogFragment detail = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("detail");
        assertEquals("-50.00", ((TextView) detail.getDialog().findViewById(R.id.tv_income_money)).getText().toString());
        assertEquals("投资", ((TextView) detail.getDialog().findViewById(R.id.tv_income_type)).getText().toString());
    }

    @Test
    public void pagesOfTenThenNothingMore() throws Exception {
        newUser(2);
        // Twelve recharges give the recharge filter one full page of ten plus two more.
        for (int i = 0; i < 12; i++) {
            recharge("10");
        }
        final MyIncomeActivity a = Robolectric.setupActivity(MyIncomeActivity.class);
        waitLoaded(a);
        // Before any filter is tapped, the opening list already shows the 没有更多了 footer.
        assertEquals("没有更多了", footer(a.listView).getText().toString());
        tap(a.findViewById(R.id.tab_filter_recharge));
        waitLoaded(a);
        // The first recharge page stops at ten and the footer offers 点击加载更多.
        assertEquals(10, a.adapter.getCount());
        assertEquals("点击加载更多", footer(a.listView).getText().toString());
        // Clicking the footer appends the second page: 10 + 2 = 12, and since that page was short
        // the footer returns to 没有更多了.
        footer(a.listView).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.adapter.getCount() == 12;
            }
        });
        assertEquals("没有更多了", footer(a.listView).getText().toString());
    }
}
