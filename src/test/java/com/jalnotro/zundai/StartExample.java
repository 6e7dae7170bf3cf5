/*
 * The start command's example (not part of the test suite): starts the stand-in server, launches
 * the splash as the launcher would and prints what MainActivity shows.
 */
package com.jalnotro.zundai;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.login.WelcomeActivity;
import com.jalnotro.zundai.view.SimpleTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

public class StartExample extends ServerTestCase {

    @Test
    public void start() throws Exception {
        final WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Moves the main looper's clock one second on, running what the splash posted for that
        // time, before its next started activity is read.
        advance(1000);
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        // MainActivity is set up from the splash's own intent.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
        // The pager has pages only once data has come back, so the looper runs until then and
        // fails after 15 seconds.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
            }
        });
        System.out.println("== " + ((TextView) main.findViewById(R.id.toolbar_title)).getText());
        ViewGroup bottom = (ViewGroup) main.findViewById(R.id.bottom);
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int i = 0; i < bottom.getChildCount(); i++) {
            // Every child of the bottom bar is taken to be a SimpleTab.
            tabs.append(" [").append(((SimpleTab) bottom.getChildAt(i)).getText()).append("]");
        }
        System.out.println(tabs);
        // Only the pages the pager holds as child views are printed, not every page of its
        // adapter.
        for (int i = 0; i < pager.getChildCount(); i++) {
            printTexts(pager.getChildAt(i));
        }
    }

    /**
     * Walks the view tree depth first and prints each TextView's text, buttons included, indented
     * by two spaces.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
