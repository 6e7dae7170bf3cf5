/*
 * Forwards pushed online-config data to its owning OnlineUrlConfig: the "url" field, or an empty
 * string when absent, goes to applyUrl for validation.
 */
package com.jalnotro.zundai.config;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {

    final OnlineUrlConfig owner;
    OnlineConfigListener(OnlineUrlConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(JSONObject object) {
        String url = object.optString("url");
        owner.applyUrl(url);
    }
}
