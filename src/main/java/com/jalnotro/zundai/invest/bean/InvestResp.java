/*
 * Result of placing an investment: the invested amount, the expected profit and an epayUrl, all as
 * strings added to BaseResp's fields.
 */
package com.jalnotro.zundai.invest.bean;

import com.jalnotro.zundai.base.BaseResp;

public class InvestResp extends BaseResp {

    private String expectProfit;

    private String money;

    private String epayUrl;

    public String getEpayUrl() {
        return epayUrl;
    }

    public String getExpectProfit() {
        return expectProfit;
    }

    public String getMoney() {
        return money;
    }

    public void setEpayUrl(String epayUrl) {
        this.epayUrl = epayUrl;
    }

    public void setExpectProfit(String expectProfit) {
        this.expectProfit = expectProfit;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
