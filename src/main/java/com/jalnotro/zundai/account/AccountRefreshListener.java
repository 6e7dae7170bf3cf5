/*
 * Connects the swipe gesture to the account home fragment: each pull writes a debug log line and
 * asks the fragment to reload its account info.
 */
package com.jalnotro.zundai.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class AccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AccountHomeFragment fragment;

    AccountRefreshListener(AccountHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Log.i("dev", "onRefresh called from SwipeRefreshLayout");
        fragment.refreshAccountInfo();
    }
}
