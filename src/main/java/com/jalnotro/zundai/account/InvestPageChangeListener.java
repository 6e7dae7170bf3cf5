/*
 * Ties each tab of the investment screen to a status code: tab 0 to "34", tab 1 to "6" and tab 2
 * to "7". Selecting the current tab again does nothing. Otherwise it loads page 1 with refresh
 * false, stores statusFilter, calls onFilterChanged and records currentPage.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.view.WechatTab;

class InvestPageChangeListener implements WechatTab.onPageChanged {

    final MyInvestActivity activity;

    InvestPageChangeListener(MyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pageChange(int index) {
        if (index == 0 && activity.currentPage != 0) {
            // The code is passed in explicitly because statusFilter is only updated after this
            // call.
            activity.loadInvests(1, "34", false);
            activity.statusFilter = "34";
            activity.onFilterChanged();
            activity.currentPage = 0;
        }
        if (index == 1 && activity.currentPage != 1) {
            activity.loadInvests(1, "6", false);
            activity.statusFilter = "6";
            activity.onFilterChanged();
            activity.currentPage = 1;
        }
        if (index == 2 && activity.currentPage != 2) {
            activity.loadInvests(1, "7", false);
            activity.statusFilter = "7";
            activity.onFilterChanged();
            activity.currentPage = 2;
        }
    }
}
