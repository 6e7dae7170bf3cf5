/*
 * Callback for the first-page load. The SwipeRefreshLayout picked by loadInvestList goes to the
 * SwipeRefreshListener base, and the list from a successful response goes to onRefreshComplete,
 * which replaces the adapter's items.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jalnotro.zundai.config.SwipeRefreshListener;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;

class InvestListLoadCallback extends SwipeRefreshListener<RecommendInvestListResp> {

    final InvestListFragment fragment;

    InvestListLoadCallback(InvestListFragment fragment, Class c, Context context, SwipeRefreshLayout layout) {
        super(c, context, layout);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RecommendInvestListResp successResp) {
        // A null list is passed through unchanged to onRefreshComplete, which then skips its
        // short-page check.
        fragment.onRefreshComplete(successResp.getList());
    }
}
