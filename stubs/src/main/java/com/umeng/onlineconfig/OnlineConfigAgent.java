/*
 * Stand-in for the Umeng online-config SDK's OnlineConfigAgent. Its params are the Java system
 * properties named umeng.onlineconfig.<key>. updateOnlineConfig hands them, as a JSON object, to
 * the listener on the main looper (as the SDK answers later, a listener set right after the call
 * still gets them); getConfigParams reads one.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineConfigAgent implements Runnable {

    private static final String PREFIX = "umeng.onlineconfig.";
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public void updateOnlineConfig(Context context) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    public String getConfigParams(Context context, String key) {
        return System.getProperty(PREFIX + key, "");
    }

    @Override
    public void run() {
        if (listener == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith(PREFIX)) {
                    params.put(name.substring(PREFIX.length()), System.getProperty(name));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onDataReceived(params);
    }
}
