/*
 * Parses a JSON response into the subclass's type and routes it by code: "0" to onSuccess(T), "10"
 * to showTokenTimeout, others to onFailure, and transport errors to showNetworkError and then
 * onFinish.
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
public abstract class BaseListener<T extends BaseResp> implements Response.ErrorListener,
        Response.Listener<JSONObject> {

    Class<T> type;

    public BaseListener(Class<T> type) {
        this.type = type;
    }

    public abstract void showNetworkError();

    public abstract void onSuccess(T data);

    public void onSuccess(JSONObject response) {
        try {
            // Any exception here, including a null code or one thrown inside onSuccess or
            // showTokenTimeout, lands in the catch and is reported as code "-1" with the
            // exception's message.
            T resp = new Gson().fromJson(response.toString(), type);
            if (resp.getCode().equals("0")) {
                onSuccess(resp);
            } else if (resp.getCode().equals("10")) {
                showTokenTimeout();
            } else {
                onFailure(resp);
            }
        } catch (Exception e) {
            BaseResp resp = new BaseResp();
            resp.setCode("-1");
            resp.setMsg(e.getMessage());
            onFailure(resp);
        }
    }

    public abstract void showTokenTimeout();

    public abstract void showError(BaseResp response);

    public void onFailure(BaseResp response) {
        showError(response);
    }

    /**
     * Runs after showNetworkError on a transport error only.
     */
    public void onFinish() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showNetworkError();
        onFinish();
    }

    @Override
    public void onResponse(JSONObject response) {
        onSuccess(response);
    }

}
