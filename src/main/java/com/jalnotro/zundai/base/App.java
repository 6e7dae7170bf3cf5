/*
 * Application object that builds the shared request queue and starts image loading and analytics
 * at launch, then holds app-wide session state: login flag, token, user info, security list and an
 * int state and the unread message count. It also keeps the live activities so finishAll can close them together.
 */
package com.jalnotro.zundai.base;

import android.app.Activity;
import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfo;
import com.jalnotro.zundai.db.RecommendInvestAdapter;
import com.jalnotro.zundai.db.RecommendInvestStore;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.PrefsStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;
    private static UserInfo userInfo;
    RequestQueue requestQueue;
    /**
     * BaseActivity adds each activity in its onCreate and removes it in onDestroy; finishAll walks
     * this list.
     */
    private List<Activity> activities = new ArrayList<Activity>();
    private boolean loggedIn;
    private static AccountSecurityList securityList;

    private String token;
    private int state;
    private int unreadCount;

    public static App getInstance() {
        return instance;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Drops the cached recommend list and the saved login, then closes every activity.
     */
    public void clearCache() {
        new RecommendInvestAdapter(new RecommendInvestStore(this)).saveAll(new ArrayList<InvestInfo>());
        PrefsStore.saveLoginInfo(this, "", "");
        finishAll();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void addActivity(Activity activity) {

        activities.add(activity);
    }

    public void setSecurityList(AccountSecurityList securityList) {
        this.securityList = securityList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getToken() {
        return this.token;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public AccountSecurityList getSecurityList() {
        return securityList;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Only calls finish; each entry leaves the list later, when that activity's onDestroy runs.
     */
    public void finishAll() {
        for (Activity activity : activities
                ) {
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue is built before instance is published, so anything reaching getRequestQueue
        // through getInstance finds it set.
        requestQueue = Volley.newRequestQueue(this);
        instance = this;
        Fresco.initialize(this);
        // 开启debug模式
        MobclickAgent.setDebugMode(true);

    }

}
