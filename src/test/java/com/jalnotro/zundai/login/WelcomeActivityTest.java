/*
 * J1: the splash prefetches the recommended list into the local cache and opens MainActivity.
 */
package com.jalnotro.zundai.login;

import android.content.Intent;

import com.jalnotro.zundai.ServerTestCase;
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
        final RecommendInvestAdapter cache = new RecommendInvestAdapter(
                new RecommendInvestStore(RuntimeEnvironment.getApplication()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !cache.queryAll().isEmpty();
            }
        });
        advance(1000);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
