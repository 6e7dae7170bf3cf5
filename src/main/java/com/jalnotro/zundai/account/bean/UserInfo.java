/*
 * Holds a user's balance, investment totals, profit figures, card count, phone number and security
 * level as plain values with getters and setters. It does not extend BaseResp and travels inside
 * UserInfoResp. Money amounts and counts are strings, so any arithmetic on them needs parsing
 * first.
 */
package com.jalnotro.zundai.account.bean;

/**
 * 账户信息和安全信息
 */
public class UserInfo {
    private String balance;//当前余额
    /**
     * A count held as a string, like investTimes.
     */
    private String bankCardNum;//银行卡有效张数
    private String expectProfit;//待收收益
    private String investMoney;//累计投资总额
    private String investTimes;//已成功投资次数
    /**
     * The only field stored as an int, and it is read back only through the boolean isOpenAccount.
     */
    private int isOpenAccount;//0-未开户/1-正在开户/2-已开户
    private String mobileNum;//手机号码
    private String securityLevel;//安全等级
    private String totalProfit;//回款收益总额
    private String userName;//用户名

    public String getBalance() {
        return balance;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getExpectProfit() {
        return expectProfit;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public String getInvestTimes() {
        return investTimes;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Only the fully opened code 2 gives true, and the in-progress code 1 reads as false like 0.
     * With no getter for the raw code, callers cannot tell 0 from 1 through this class.
     */
    public boolean isOpenAccount() {
        return isOpenAccount == 2;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setExpectProfit(String expectProfit) {
        this.expectProfit = expectProfit;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public void setInvestTimes(String investTimes) {
        this.investTimes = investTimes;
    }

    public void setIsOpenAccount(int isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
