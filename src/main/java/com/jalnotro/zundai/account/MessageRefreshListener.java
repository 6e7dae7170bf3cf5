/*
 * Reloads the first message page when the user pulls the SwipeRefreshLayout, logging the call
 * first.
 */
package com.jalnotro.zundai.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Log.i("fei", "onRefresh called from SwipeRefreshLayout");
        activity.loadFirstPage();
    }
}
