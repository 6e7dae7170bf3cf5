/*
 * A tap on an invest list row opens the product's detail with the server's key/value rows, and
 * its two key/value sub-screens (authorization info, loan records); opened without a product, the
 * detail closes.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvestDetailActivityTest extends InvestorTestCase {

    /**
     * Reads the text of a TextView found under root; it is used with a decor view or a single row,
     * since the key and value ids repeat across rows.
     */
    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensDetailAndItsTwoSubScreens() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // openList and firstRow come from InvestListFragmentTest, and the click passes list
        // position 1.
        InvestListFragment list = InvestListFragmentTest.openList(main);
        list.listView.performItemClick(InvestListFragmentTest.firstRow(list), 1, 0);
        // The intent the row click started is replayed into a fresh detail activity.
        InvestDetailActivity detail = Robolectric.buildActivity(InvestDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("车贷宝 A1601", text(detail.getWindow().getDecorView(), R.id.toolbar_title));
        // The amount 50000 is shown with a thousands separator and the 元 unit.
        assertEquals("借款金额 50,000 元", text(detail.getWindow().getDecorView(), R.id.count));
        final LinearLayout rows = (LinearLayout) detail.findViewById(R.id.ll_borrow_info);
        // The server's key/value rows arrive asynchronously; six are expected, the fourth (child
        // 3) being 借款期限 with 3 个月.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getChildCount() == 6;
            }
        });
        assertEquals("借款期限", text(rows.getChildAt(3), R.id.key));
        assertEquals("3 个月", text(rows.getChildAt(3), R.id.value));

        detail.findViewById(R.id.ll_auth_info).performClick();
        // The authorization sub-screen is built from the intent the detail started, and its three
        // rows are present right after setup, with no wait.
        InvestDetailItemActivity auth = Robolectric.buildActivity(InvestDetailItemActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("授权信息", text(auth.getWindow().getDecorView(), R.id.toolbar_title));
        LinearLayout items = (LinearLayout) auth.findViewById(R.id.ll_container);
        assertEquals(3, items.getChildCount());
        detail.findViewById(R.id.ll_record).performClick();
        // The loan-records entry is checked only by its intent's title extra.
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals("借贷记录", records.getStringExtra("title"));

        // As on a device, a screen that finishes in onCreate goes no further.
        InvestDetailActivity bare = Robolectric.buildActivity(InvestDetailActivity.class, new Intent()).create().get();
        assertTrue(bare.isFinishing());
    }
}
