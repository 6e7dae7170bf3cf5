/*
 * The invest tab's paged list, pull-to-refresh, load-more footer and the bid button's login
 * gate; the empty view's pull ending when the request fails; then the page arithmetic and footer
 * states it rests on.
 */
package com.jalnotro.zundai.invest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;
import com.jalnotro.zundai.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InvestListFragmentTest extends InvestorTestCase {

    /**
     * Opens the invest tab and waits until at least one product row has arrived. The tab's
     * fragment is looked up by the tag "2", which must match the tab for the cast to hold. The
     * wait is needed because rows come from the server after the click, not during it.
     */
    static InvestListFragment openList(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_two).findViewById(R.id.radio_button).performClick();
        final InvestListFragment list = (InvestListFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        advance(200);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter always holds two items that are not products: position 0, and the
                // footer at the last position (see firstRow and footer). So a count above 2 means
                // at least one row is in.
                return list.listView.getAdapter().getCount() > 2;
            }
        });
        advance(50);
        return list;
    }

    /**
     * getChildAt takes an index among the laid-out children, not an adapter position. Subtracting
     * the first visible position maps adapter position 1, the first product, to its child. For
     * example, with position 0 on screen that is child 1.
     */
    static View firstRow(InvestListFragment list) {
        return list.listView.getChildAt(1 - list.listView.getFirstVisiblePosition());
    }

    /**
     * Builds the last adapter item afresh, with no convertView, and reads its text. This relies on
     * the footer being a TextView whose text names its state.
     */
    private static String footer(InvestListFragment list) {
        ListAdapter adapter = list.listView.getAdapter();
        return ((TextView) adapter.getView(adapter.getCount() - 1, null, list.listView)).getText().toString();
    }

    /**
     * Makes n rows that differ only in their title, which carries the index. The row count alone
     * drives the page arithmetic and footer states below.
     */
    private static ArrayList<InvestInfo> rows(int n) {
        ArrayList<InvestInfo> rows = new ArrayList<InvestInfo>();
        for (int i = 0; i < n; i++) {
            rows.add(new InvestInfo("1001", "第" + i + "行", "3", "50000", "32000", "9.6", "", "2", 3));
        }
        return rows;
    }

    @Test
    public void listLoadsRefreshesAndBidAsksForLogin() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        InvestListFragment list = openList(main);
        // The server's 6 products plus the two extra items. Six is less than a page of 10, so the
        // footer already says there is nothing more.
        assertEquals(6 + 2, list.listView.getAdapter().getCount());
        assertEquals("没有更多了", footer(list));

        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swiperefresh);
        // setRefreshing does not call the listener, so the private mListener is read by reflection
        // and fired directly, as a pull gesture would.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        advance(50);
        // The count is unchanged after the refresh, so a refresh replaces the rows rather than
        // appending to them.
        assertEquals(6 + 2, list.listView.getAdapter().getCount());

        View row = firstRow(list);
        assertEquals("车贷宝 A1601", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The user is logged out, so the bid button must start LoginActivity instead of the invest
        // screen.
        row.findViewById(R.id.btn_bid).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyViewPullEndsWhenTheRequestFails() throws Exception {
        // Binding port 0 yields a free port; closing it leaves nothing listening. Requests sent
        // through the proxy on that port are then refused, so the list request fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_two).findViewById(R.id.radio_button).performClick();
        advance(200);
        // The list's empty view is itself a SwipeRefreshLayout. Its pull must also end when the
        // request fails, not only when it succeeds.
        final SwipeRefreshLayout empty = (SwipeRefreshLayout) main.findViewById(android.R.id.empty);
        empty.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(empty, "mListener")).onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !empty.isRefreshing();
            }
        });
    }

    @Test
    public void pageNumbersAndFooterStates() throws Exception {
        // The expected numbers fit ceil(rows / 10) + 1, with a partial page counting as a whole
        // one. So 0 rows give 1, 10 give 2, and 15 give 3.
        assertEquals("1", new InvestListAdapter(null, rows(0)).calcPageCount("10"));
        assertEquals("2", new InvestListAdapter(null, rows(10)).calcPageCount("10"));
        assertEquals("3", new InvestListAdapter(null, rows(15)).calcPageCount("10"));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_two).findViewById(R.id.radio_button).performClick();
        final InvestListFragment list = (InvestListFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        // No reply has arrived yet, so the footer shows its loading state.
        assertEquals("正在加载...", footer(list));
        // Seven rows is less than a page, so the footer says there are no more. A full page of 10
        // switches it back to offering more.
        list.onRefreshComplete(rows(7));
        assertEquals("没有更多了", footer(list));
        list.onRefreshComplete(rows(10));
        assertEquals("点击加载更多", footer(list));

        RecommendInvestListResp page = new RecommendInvestListResp();
        page.setList(rows(10));
        // The load-more callback appends a full page of 10 rows, so the footer keeps offering
        // more.
        new InvestListMoreCallback(list, RecommendInvestListResp.class, main).onSuccess(page);
        assertEquals("点击加载更多", footer(list));
        ListAdapter adapter = list.listView.getAdapter();
        View foot = adapter.getView(adapter.getCount() - 1, null, list.listView);
        // The first click only moves the footer to its loading state. The result is awaited after
        // the second click.
        foot.performClick();
        assertEquals("正在加载...", footer(list));
        foot.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return footer(list).equals("没有更多了");
            }
        });
        // The 20 rows already shown stay and the fetched page adds none, so the footer settles on
        // no more.
        assertEquals(20 + 2, list.listView.getAdapter().getCount());
    }
}
