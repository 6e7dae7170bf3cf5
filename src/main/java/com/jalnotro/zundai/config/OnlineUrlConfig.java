/*
 * Keeps the API base URL in step with the Umeng online parameter "url": the constructor requests a
 * refresh and registers a listener for pushed updates, while refreshUrl reads the cached value on
 * demand.
 */
package com.jalnotro.zundai.config;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.onlineconfig.OnlineConfigAgent;

public class OnlineUrlConfig {

    private final String configKey ="url";
    private Context context;


    public OnlineUrlConfig(Context context) {
        this.context = context;
        OnlineConfigAgent.getInstance().updateOnlineConfig(this.context);
        OnlineConfigListener listener = new OnlineConfigListener(this);
        OnlineConfigAgent.getInstance().setOnlineConfigListener(listener);
    }

    final void applyUrl(String url) {
        // Empty values, or ones not containing "http", leave the current base URL unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            ApiUrls.setBaseUrl(url);
        }
    }

    public void refreshUrl() {
        String url = OnlineConfigAgent.getInstance().getConfigParams(context, configKey);
        applyUrl(url);
    }
}
