/*
 * Serializable value holding a bank's id, name and image URL, the element type that BankListResp
 * lists.
 */
package com.jalnotro.zundai.account.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {
    private  String bankImgUrl;
    private  String bankName;
    /**
     * Kept as a string, so ids compare by text and not by number.
     */
    private  String id;

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
