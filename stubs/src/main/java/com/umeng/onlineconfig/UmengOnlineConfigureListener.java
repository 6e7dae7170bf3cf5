/*
 * Stand-in for the Umeng online-config SDK's listener: receives the config params as a JSON object.
 */
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject object);
}
