/*
 * Forwards a click on a page's invest button to the adapter's investListener, passing that page's
 * InvestInfo. The listener is read at click time, so one set later still applies; while none is
 * set, clicks do nothing.
 */
package com.jalnotro.zundai.recommend;

import android.view.View;

import com.jalnotro.zundai.invest.bean.InvestInfo;

class InvestItemClickListener implements View.OnClickListener {

    final RecommendPagerAdapter adapter;
    final InvestInfo info;

    InvestItemClickListener(RecommendPagerAdapter adapter, InvestInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.investListener != null) {
            adapter.investListener.onItemClick(v, info);
        }
    }

}
