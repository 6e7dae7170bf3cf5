/*
 * Response that adds a single expected-profit value, kept as a string, to the fields BaseResp
 * already holds.
 */
package com.jalnotro.zundai.invest.bean;

import com.jalnotro.zundai.base.BaseResp;

public class CalcResp extends BaseResp {

    String expectProfit;

    public String getExpectProfit() {
        return expectProfit;
    }

    public void setExpectProfit(String expectProfit) {
        this.expectProfit = expectProfit;
    }
}
