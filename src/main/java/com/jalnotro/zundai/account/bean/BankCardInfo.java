/*
 * Serializable record of one saved bank card: its bank, card number, branch, province and city
 * identifiers, and a last-used flag. It does not extend BaseResp. Every field is a string except
 * the int flag, which is read back only as a boolean.
 */
package com.jalnotro.zundai.account.bean;

import java.io.Serializable;

public class BankCardInfo implements Serializable{

    private String bankId;
    private String bankImgUrl;
    private String bankName;
    private String card;
    private String cityId;
    private String id;
    /**
     * Raw code read through getIsLastUse, where only 2 counts as last used.
     */
    private int isLastUse;
    private String openAccountBank;
    private String provinceId;
    private String userName;

    public String getBankId() {
        return bankId;
    }

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCard() {
        return card;
    }

    public String getCityId() {
        return cityId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a boolean although the field is an int. A stored 2 gives true, and 0, 1 or any other
     * code gives false, so a card set with setIsLastUse(1) does not read as last used.
     */
    public boolean getIsLastUse() {
        return isLastUse == 2;
    }

    public String getOpenAccountBank() {
        return openAccountBank;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the raw code unchanged. Pass 2 to make getIsLastUse return true.
     */
    public void setIsLastUse(int isLastUse) {
        this.isLastUse = isLastUse;
    }

    public void setOpenAccountBank(String openAccountBank) {
        this.openAccountBank = openAccountBank;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
