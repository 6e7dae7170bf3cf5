/*
 * Callback through which MyInvestAdapter reports the investment behind a tapped row title or row
 * body.
 */
package com.jalnotro.zundai.account.adapter;

import com.jalnotro.zundai.invest.bean.MyInvestedInfo;

public interface OnInvestClickListener {
    public void onInvestClick(MyInvestedInfo investedInfo);
}
