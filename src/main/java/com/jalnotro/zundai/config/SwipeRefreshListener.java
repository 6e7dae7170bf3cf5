/*
 * Follows the loading listener pattern but for pull-to-refresh. After the parent handles a success
 * or an error, the supplied SwipeRefreshLayout's spinner is stopped. The layout may be null, in
 * which case only the parent handling happens.
 */
package com.jalnotro.zundai.config;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.jalnotro.zundai.base.BaseResp;

import org.json.JSONObject;

public abstract class SwipeRefreshListener<T extends BaseResp> extends ContextListener<T> {

    SwipeRefreshLayout refreshLayout;

    public SwipeRefreshListener(Class<T> clazz, Context context, SwipeRefreshLayout refreshLayout) {
        this(clazz, context, ErrorMessages.emptyMessages(), refreshLayout);
    }

    public SwipeRefreshListener(Class<T> clazz, Context context, ErrorMessages messageProvider, SwipeRefreshLayout refreshLayout) {
        super(clazz, context, messageProvider);
        this.refreshLayout = refreshLayout;
    }

    private void hideRefresh() {
        // Checks isRefreshing first, so a layout that is already idle is left untouched.
        if (refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        hideRefresh();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        hideRefresh();
    }
    @Override
    public void onResponse(JSONObject response) {
        // Sends the raw response through onSuccess so the spinner is also stopped on this path.
        onSuccess(response);
    }

}
