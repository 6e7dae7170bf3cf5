/*
 * Reacts to a swipe on either of InvestListFragment's refresh layouts by reloading the first page.
 * The layout is already showing its spinner, so only loadInvestList is called, not startRefresh.
 */
package com.jalnotro.zundai.invest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class InvestListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InvestListFragment fragment;

    InvestListRefreshListener(InvestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Log.i("ren", "onRefresh called from SwipeRefreshLayout");
        fragment.loadInvestList();
    }
}
