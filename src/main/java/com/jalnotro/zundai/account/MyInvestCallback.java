/*
 * Handles an investment tap for MyInvestActivity: unwraps the MyInvestedInfo with getInvestInfo
 * and passes the result to openDetail.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.account.adapter.OnInvestClickListener;
import com.jalnotro.zundai.invest.bean.MyInvestedInfo;

class MyInvestCallback implements OnInvestClickListener {

    final MyInvestActivity activity;

    MyInvestCallback(MyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvestClick(MyInvestedInfo investInfo) {
        activity.openDetail(investInfo.getInvestInfo());
    }
}
