/*
 * A footer tap requests page getPageCount with the activity's currentFilter, passing refresh
 * false.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.view.LoadableListView;

class IncomeFootViewListener implements LoadableListView.FootViewListener {

    final MyIncomeActivity activity;

    IncomeFootViewListener(MyIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.loadIncomes(activity.getPageCount(), activity.currentFilter, false);
    }
}
