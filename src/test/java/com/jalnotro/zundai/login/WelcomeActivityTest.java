/*
 * The splash prefetches the recommended list into the local cache and opens MainActivity; on
 * the next start it logs in with the saved credentials and MainActivity shows the logged-in menu
 * and loads the user's info; a relaunch while the app holds a token keeps that session.
 */
package com.jalnotro.zundai.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.TestUser;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.db.RecommendInvestAdapter;
import com.jalnotro.zundai.db.RecommendInvestStore;
import com.jalnotro.zundai.invest.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends ServerTestCase {

    @Test
    public void splashCachesRecommendListAndOpensMain() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // A separate adapter over the same application context reads the table the splash writes,
        // so the wait ends once the prefetch has stored at least one row.
        final RecommendInvestAdapter cache = new RecommendInvestAdapter(
                new RecommendInvestStore(RuntimeEnvironment.getApplication()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !cache.queryAll().isEmpty();
            }
        });
        // Only after advance(1000) has the splash started MainActivity and begun finishing itself.
        advance(1000);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void nextStartLogsInWithSavedCredentials() throws Exception {
        new TestUser().register();
        // Registering saves the credentials; clearing the token, user info and security list then
        // leaves the app like a fresh start with only the saved login to go on.
        App.getInstance().setToken("");
        App.getInstance().setUserInfo(null);
        App.getInstance().setSecurityList(null);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        advance(1000);
        // MainActivity is built from the intent the splash started, so whatever that intent
        // carries reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        final MenuItem msg = ((Toolbar) main.findViewById(R.id.bar)).getMenu().findItem(R.id.msg);
        final TextView counter = (TextView) msg.getActionView().findViewById(R.id.counter);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The counter reads "1" because registering leaves one welcome message, still
                // unread (status "1", not "2"); the wait also needs user info and the security
                // list loaded again.
                return msg.isVisible() && "1".equals(counter.getText().toString())
                        && App.getInstance().getUserInfo() != null && App.getInstance().getSecurityList() != null;
            }
        });

        // A new login would make the server replace the token, so an unchanged value after a
        // second splash and settle shows the held session was kept.
        String token = App.getInstance().getToken();
        Robolectric.setupActivity(WelcomeActivity.class);
        advance(1000);
        settle();
        assertEquals(token, App.getInstance().getToken());
    }
}
