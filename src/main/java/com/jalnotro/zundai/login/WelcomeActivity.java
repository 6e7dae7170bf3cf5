/*
 * Splash screen that starts loading recommended products, refreshes the online URL configuration
 * and the analytics online settings, and schedules two runnables on a main-thread Handler. Both
 * fire 1000 ms after onCreate, with the splash timer first because it is posted first.
 */
package com.jalnotro.zundai.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.OnlineUrlConfig;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends Activity {

    Runnable delayedTask;

    int counter;

    private final int startDelay = 0, splashDuration = 2000;

    /**
     * Created while the activity is constructed on the main thread, so both posted runnables run
     * on that thread.
     */
    final Handler handler = new Handler();

    private void initCache() {
        new OnlineUrlConfig(getApplication()).refreshUrl();
    }

    private void scheduleMainTask() {
        Runnable runnable = new WelcomeSkipRunnable(this);
        // 2000 - 1000 = 1000 ms, the same delay as the splash task.
        handler.postDelayed(runnable, splashDuration - 1000);
    }

    private void loadRecommendList() {
        ApiRequests.fetchRecommendList(new RecommendInvestCallback(this, RecommendInvestListResp.class, this));
    }

    private void scheduleSplashTask() {
        delayedTask = new WelcomeTimerRunnable(this);
        handler.postDelayed(delayedTask, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Started before the timers are scheduled, so the request runs during the splash delay.
        loadRecommendList();
        scheduleSplashTask();
        scheduleMainTask();
        initCache();

        MobclickAgent.updateOnlineConfig(this);
    }
}
