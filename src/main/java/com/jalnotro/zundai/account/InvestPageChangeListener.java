/*
 * Ties each tab of the investment screen to a status code: tab 0 to "34", tab 1 to "6" and tab 2
 * to "7". Selecting the current tab again does nothing. Otherwise it loads page 1 with refresh
 * false, stores statusFilter, calls onFilterChanged and records currentPage.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.invest.bean.MyInvestedInfo;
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
            activity.loadInvests(1, MyInvestedInfo.STATUS_APPLYING, false);
            activity.statusFilter = MyInvestedInfo.STATUS_APPLYING;
            activity.onFilterChanged();
            activity.currentPage = 0;
        }
        if (index == 1 && activity.currentPage != 1) {
            activity.loadInvests(1, MyInvestedInfo.STATUS_PAYING, false);
            activity.statusFilter = MyInvestedInfo.STATUS_PAYING;
            activity.onFilterChanged();
            activity.currentPage = 1;
        }
        if (index == 2 && activity.currentPage != 2) {
            activity.loadInvests(1, MyInvestedInfo.STATUS_FINISH, false);
            activity.statusFilter = MyInvestedInfo.STATUS_FINISH;
            activity.onFilterChanged();
            activity.currentPage = 2;
        }
    }
}
