/*
 * Parses a JSON response into the subclass's type and routes it by code: "0" to onSuccess, "10" to
 * onRelogin, others to onFailure, and transport errors to onNetworkError.
 */
package com.jalnotro.zundai.config;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalnotro.zundai.base.BaseResp;

import org.json.JSONObject;

/**
 * 请求回调
 */
public abstract class JsonCallback<T extends BaseResp> implements Response.ErrorListener,
        Response.Listener {

    Class<T> type;

    public JsonCallback(Class<T> type) {
        this.type = type;
    }

    public abstract void onNetworkError();

    public abstract void onSuccess(T data);

    public void parseResponse(JSONObject response) {
        try {
            // Any exception here, including a null code or one thrown inside onSuccess or
            // onRelogin, lands in the catch and is reported as code "-1" with the exception's
            // message.
            BaseResp response1 = new Gson().fromJson(response.toString(), type);
            if (response1.getCode().equals("0")) {
                onSuccess((T) response1);
            } else if (response1.getCode().equals("10")) {
                onRelogin();
            } else {
                onFailure(response1);
            }
        } catch (Exception e) {
            BaseResp response1 = new BaseResp();
            response1.setCode("-1");
            response1.setMsg(e.getMessage());
            onFailure(response1);
        }
    }

    public abstract void onRelogin();

    public abstract void onFailure(BaseResp response);

    @Override
    public void onErrorResponse(VolleyError error) {
        onNetworkError();
    }

    @Override
    public void onResponse(Object response) {
        // The cast is outside the try, so a non-JSONObject response throws here and never reaches
        // onFailure.
        parseResponse((JSONObject) response);
    }

}
