/*
 * Carries one bank card's bank name, source, number and status as a response on top of the
 * BaseResp fields.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

public class BankCard extends BaseResp{
    /**
     * 卡验证状态：已验证
     */
    public final static String VERIFIED = "VERIFIED";
    /**
     * 卡验证状态：待确认
     */
    public final static String VERIFYING = "VERIFYING";

    private String bankName;
    private String bankSrc;
    private String cardNo;
    /**
     * Free text. The setter accepts any string, so VERIFIED and VERIFYING are the only states
     * named here, not an enforced set.
     */
    private String cardStatus;

    public String getBankName() {
        return bankName;
    }

    public String getBankSrc() {
        return bankSrc;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankSrc(String bankSrc) {
        this.bankSrc = bankSrc;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }
}
