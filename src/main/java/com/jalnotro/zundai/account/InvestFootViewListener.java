/*
 * A footer tap asks for another page of investments with the current statusFilter, passing refresh
 * true so InvestListCallback appends the results.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.util.NumberFormats;
import com.jalnotro.zundai.view.LoadableListView;

class InvestFootViewListener implements LoadableListView.FootViewListener {

    final MyInvestActivity activity;

    InvestFootViewListener(MyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // Uses a page size of 10, the same size InvestListCallback uses to detect a short last
        // page.
        int pageCount = NumberFormats.calcPageCount(activity.investAdapter.getCount(), 10);
        activity.loadInvests(pageCount, activity.statusFilter, true);
    }
}
