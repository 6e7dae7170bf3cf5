/*
 * Messages: list, next page from the footer, reading one in TextActivity, the unread count in
 * App, pull-to-refresh and the next page after it; the footer's end states on a short and on an
 * empty page.
 */
package com.jalnotro.zundai.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Tests MessageActivity's paged list, using messages the server creates for account events. The
 * adapter holds two rows besides the messages, so waitRows waits for rows + 2. Its last row is the
 * footer TextView, whose text says whether another page may follow. The first test reads the
 * footer and the unread count in App before and after reading a message and after a
 * pull-to-refresh. The second checks that a page with fewer than twenty rows, and an empty page
 * after two full ones, both leave the footer at "没有更多了".
 */
public class MessageActivityTest extends AccountTestCase {

    private static MessageActivity open(final int rows) throws Exception {
        final MessageActivity screen = Robolectric.setupActivity(MessageActivity.class);
        // The scheduler is advanced 500 ms before waiting, so any delayed first load gets to run.
        advance(500);
        waitRows(screen, rows);
        return screen;
    }

    private static void waitRows(final MessageActivity screen, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.messageListView.getAdapter().getCount() == rows + 2;
            }
        });
    }

    private static TextView footer(MessageActivity screen) {
        ListAdapter rows = screen.messageListView.getAdapter();
        // The footer view is built fresh from the adapter's last position, so its text reflects
        // the adapter's current state.
        return (TextView) rows.getView(rows.getCount() - 1, null, screen.messageListView);
    }

    @Test
    public void pagesReadsAndRefreshes() throws Exception {
        logIn();
        certify(idCode);
        // One open plus 19 recharges, on top of the one message a new user already has (see
        // open(1) below), makes 21 messages, one more than the first page shows.
        openAccountAndRecharge(19);
        MessageActivity screen = open(20);
        // All 21 messages start unread, including the one not yet listed.
        assertEquals(21, App.getInstance().getUnreadCount());
        assertEquals("点击加载更多", footer(screen).getText().toString());
        footer(screen).performClick();
        waitRows(screen, 21);
        assertEquals("没有更多了", footer(screen).getText().toString());

        // Reading the row at position 1, here a recharge message, lowers the unread count from 21
        // to 20.
        screen.messageListView.performItemClick(null, 1, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return App.getInstance().getUnreadCount() == 20;
            }
        });
        TextActivity text = next(screen, TextActivity.class);
        assertEquals("充值成功", text(text, R.id.toolbar_title));
        assertEquals("  您已成功充值 100.00 元。", text(text, R.id.content));

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipeRefresh)).onRefresh();
        waitRows(screen, 20);
        // After the refresh, the message just read carries status "2" while the next one still has
        // "1".
        assertEquals("2", screen.messages.get(0).getStatus());
        assertEquals("1", screen.messages.get(1).getStatus());
        // The refresh starts paging over, so the footer offers more again and one tap brings back
        // the 21st message.
        assertEquals("点击加载更多", footer(screen).getText().toString());
        footer(screen).performClick();
        waitRows(screen, 21);
    }

    @Test
    public void footerEndsOnAShortOrAnEmptyPage() throws Exception {
        logIn();
        // A user who has only registered has one message, a short page, so the footer ends at
        // once.
        assertEquals("没有更多了", footer(open(1)).getText().toString());
        certify(idCode);
        // One open plus 38 recharges plus the first message makes 40, exactly two full pages of
        // 20.
        openAccountAndRecharge(38);
        final MessageActivity screen = open(20);
        footer(screen).performClick();
        waitRows(screen, 40);
        assertEquals("点击加载更多", footer(screen).getText().toString());
        // The third page is empty. The footer switches to its end text and the list keeps its 40
        // messages.
        footer(screen).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "没有更多了".equals(footer(screen).getText().toString());
            }
        });
        assertEquals(40, screen.messages.size());
    }
}
