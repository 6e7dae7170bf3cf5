/*
 * Adds dismissal of a BaseActivity's waiting dialog once a request ends, on both success and
 * error. Dismissal runs after the parent's handling returns. The showLoading flag defaults to true
 * through the shorter constructors, and when set to false no dismissal happens.
 */
package com.jalnotro.zundai.config;

import android.content.Context;

import com.android.volley.VolleyError;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;

import org.json.JSONObject;

/**
 * 请求结束后隐藏loading
 */
public abstract class LoadingListener<T extends BaseResp> extends ContextListener<T> {

    boolean showLoading;

    public LoadingListener(Class<T> clazz,Context context){
        this(clazz,context,ErrorMessages.emptyMessages());
    }

    public LoadingListener(Class<T> clazz,Context context, ErrorMessages messageProvider){
        this(clazz,context,messageProvider,true);
    }
    public LoadingListener(Class<T> clazz, Context context, ErrorMessages messageProvider, boolean showLoading) {
        super(clazz, context,messageProvider);
        this.showLoading = showLoading;
    }

    private void hideLoading() {
        Context context = getContext();
        // A context that is not a BaseActivity, such as an application context, gets no dismissal
        // and no cast error.
        if(context != null && context instanceof BaseActivity && showLoading) {
            ((BaseActivity) context).dismissWaitingDialog();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        hideLoading();
    }
    @Override
    public void onResponse(JSONObject response) {
        // Routes the raw response through onSuccess so that the override above, and with it
        // hideLoading, runs once per response.
        onSuccess(response);
    }

}
