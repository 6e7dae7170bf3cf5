/*
 * The more tab's money-safety item opens the money-safety screen; its up button leaves it.
 */
package com.jalnotro.zundai.invest;

import android.widget.TextView;

import com.jalnotro.zundai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-out state from InvestorTestCase is enough, since the more tab's money-safety item
 * needs no user.
 */
public class MoneySafeActivityTest extends InvestorTestCase {

    @Test
    public void moreTabOpensMoneySafety() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_four).findViewById(R.id.radio_button).performClick();
        main.findViewById(R.id.ll_money_safe).performClick();
        // The intent the main screen recorded is used to build the money-safety screen, so the
        // extras it carries reach it.
        MoneySafeActivity safe = Robolectric.buildActivity(MoneySafeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("资金安全", ((TextView) safe.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("资金安全保障", ((TextView) safe.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) safe.findViewById(R.id.content)).getText().toString().contains("托管"));
        // Clicking the home item stands in for the toolbar's up arrow, which must finish the
        // screen.
        shadowOf(safe).clickMenuItem(android.R.id.home);
        assertTrue(safe.isFinishing());
    }
}
