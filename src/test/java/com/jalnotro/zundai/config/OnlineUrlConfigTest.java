/*
 * The splash applies the online config key "url" as the API base URL, and a later push of the
 * config applies a new value.
 */
package com.jalnotro.zundai.config;

import android.os.Looper;

import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.login.WelcomeActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OnlineUrlConfigTest extends ServerTestCase {

    @Test
    public void baseUrlFollowsOnlineConfig() {
        // The base URL is process-wide, so it is saved here and restored in finally along with
        // clearing the property, keeping other tests on the original.
        String original = ApiUrls.getBaseUrl();
        try {
            // The system property supplies the online value before the splash starts, and the
            // splash applies it as the base URL.
            System.setProperty("umeng.onlineconfig.url", "http://first.example");
            Robolectric.setupActivity(WelcomeActivity.class);
            assertEquals("http://first.example", ApiUrls.getBaseUrl());
            System.setProperty("umeng.onlineconfig.url", "http://second.example");
            // A fresh config update is pushed by hand; idling the main looper runs its callback
            // before the second assert.
            OnlineConfigAgent.getInstance().updateOnlineConfig(RuntimeEnvironment.getApplication());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://second.example", ApiUrls.getBaseUrl());
        } finally {
            System.clearProperty("umeng.onlineconfig.url");
            ApiUrls.setBaseUrl(original);
        }
    }
}
