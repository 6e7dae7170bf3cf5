/*
 * Main screen (tabs, titles, recreation, back twice), toolbar menu, TabSwitcher's reuse of a
 * built tab, and the tab text and recommended products' rings on a denser screen.
 */
package com.jalnotro.zundai.invest;

import android.support.v4.app.Fragment;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.TestUser;
import com.jalnotro.zundai.login.LoginActivity;
import com.jalnotro.zundai.view.CircleView;
import com.jalnotro.zundai.view.CircleWithCenterView;
import com.jalnotro.zundai.view.SimpleTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Activities here are set up without investor, so the tab and menu states are those of a
 * logged-out user until TestUser registers.
 */
public class MainActivityTest extends ServerTestCase {

    /**
     * Each bottom tab wraps a radio button, and the switch happens on a click of that inner
     * button, not of the tab view.
     */
    static void tap(MainActivity main, int tab) {
        main.findViewById(tab).findViewById(R.id.radio_button).performClick();
    }

    static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void tabsTitlesRecreationAndBackTwice() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.bottom)).getChildCount());
        assertEquals("推荐", title(main));
        tap(main, R.id.tab_two);
        assertEquals("投资列表", title(main));
        // Tab three needs a login: it starts LoginActivity, and the checked tab stays on two.
        tap(main, R.id.tab_three);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((SimpleTab) main.findViewById(R.id.tab_two)).isChecked());
        tap(main, R.id.tab_one);
        assertEquals("推荐", title(main));
        tap(main, R.id.tab_four);
        assertEquals("更多", title(main));

        // After recreation, tab four is still checked and titled. Only fragment "4" is visible,
        // and no login screen is started again.
        main = controller.recreate().get();
        assertTrue(((SimpleTab) main.findViewById(R.id.tab_four)).isChecked());
        assertEquals("更多", title(main));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("4").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first back press only warns with a toast; the second finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void builtTabIsReused() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.tab_two);
        // Fragments are tagged by their tab number. Returning to tab two must find the same
        // instance rather than build a new one.
        Fragment built = main.getSupportFragmentManager().findFragmentByTag("2");
        tap(main, R.id.tab_one);
        tap(main, R.id.tab_two);
        assertSame(built, main.getSupportFragmentManager().findFragmentByTag("2"));
        // Only the two tabs stay once the recommend tab's waiting dialog is gone.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.getSupportFragmentManager().getFragments().size() == 2;
            }
        });
    }

    @Test
    public void menuShowsLoginOrMessagesWithCounter() throws Exception {
        // Logged out, the toolbar offers login and hides messages, and the login action opens
        // LoginActivity.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Menu menu = ((Toolbar) main.findViewById(R.id.bar)).getMenu();
        assertTrue(menu.findItem(R.id.login).isVisible());
        assertFalse(menu.findItem(R.id.msg).isVisible());
        menu.performIdentifierAction(R.id.login, 0);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        new TestUser().register();
        // A fresh MainActivity is needed after registering, so the menu is built for the logged-in
        // user. The message counter reaches "1" only after the server replies, hence the wait.
        main = Robolectric.setupActivity(MainActivity.class);
        menu = ((Toolbar) main.findViewById(R.id.bar)).getMenu();
        final TextView counter = (TextView) menu.findItem(R.id.msg).getActionView().findViewById(R.id.counter);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(counter.getText().toString());
            }
        });
        assertTrue(menu.findItem(R.id.msg).isVisible());
        assertFalse(menu.findItem(R.id.login).isVisible());
    }

    /** At xhdpi one dp and one sp are two pixels. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void tabTextAndRingsFollowTheDensity() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A 28 px text size is 14 sp at two pixels per sp.
        assertEquals(28f, ((TextView) main.findViewById(R.id.tab_one).findViewById(R.id.radio_button)).getTextSize(), 0.01f);
        // The rings belong to the recommended products and appear only after they load, so the
        // test waits for the circle view.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.circle) != null;
            }
        });
        CircleView ring = ((CircleWithCenterView) main.findViewById(R.id.circle)).getCircleView();
        // A 30 px width is 15 dp. Both the view's line width and the stroke of its private paint,
        // read by reflection, must scale with density.
        assertEquals(30f, ring.getLineWidth(), 0.01f);
        assertEquals(30f, ((Paint) ReflectionHelpers.getField(ring, "paint")).getStrokeWidth(), 0.01f);
    }
}
