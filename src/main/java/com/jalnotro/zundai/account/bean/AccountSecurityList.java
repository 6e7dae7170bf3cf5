/*
 * Holds a response's account-security flags and identity fields on top of the shared BaseResp
 * fields. The setters store the int flags raw, and the is... methods read them back only as
 * booleans, each by comparing with a fixed code.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

public class AccountSecurityList extends BaseResp {

    private String identifyCode;
    private int isNameVerify;
    private int isOpenAccount;
    private int isPhoneVerify;
    private int isSetCashPsw;
    private int isSetLoginPsw;
    private String realName;
    private String safeLevel;

    public String getIdentifyCode() {
        return identifyCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getSafeLevel() {
        return safeLevel;
    }

    /**
     * True only when the raw value is 1. Any other code, including the default 0, reads as false.
     */
    public boolean isNameVerify() {
        return isNameVerify == 1;
    }

    /**
     * Unlike the other flags, only a raw value of 2 counts as true here, so a stored 1 reads as
     * false.
     */
    public boolean isOpenAccount() {
        return isOpenAccount == 2;
    }

    public boolean isPhoneVerify() {
        return isPhoneVerify == 1;
    }

    public boolean isSetCashPwd() {
        return isSetCashPsw == 1;
    }

    /**
     * Reads isSetLoginPsw. The raw int is written through setIsSetLoginPsw, whose name differs
     * from this getter's.
     */
    public boolean isSetLoginPsd() {
        return isSetLoginPsw == 1;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setIsNameVerify(int isNameVerify) {
        this.isNameVerify = isNameVerify;
    }

    public void setIsOpenAccount(int isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public void setIsPhoneVerify(int isPhoneVerify) {
        this.isPhoneVerify = isPhoneVerify;
    }

    public void setIsSetCashPsw(int isSetCashPsw) {
        this.isSetCashPsw = isSetCashPsw;
    }

    public void setIsSetLoginPsw(int isSetLoginPsw) {
        this.isSetLoginPsw = isSetLoginPsw;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSafeLevel(String safeLevel) {
        this.safeLevel = safeLevel;
    }
}
