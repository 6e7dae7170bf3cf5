/*
 * Response carrying the balance, available, withdrawable and frozen amounts for withdrawals, all
 * as strings, on top of the BaseResp fields. No relation between the amounts is computed or
 * checked here, and each is stored exactly as set.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

public class WithdrawRule extends BaseResp{
    private String availableAmount;
    private String balance;
    private String canWithdrawCash;
    private String freezeAmount;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCanWithdrawCash() {
        return canWithdrawCash;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCanWithdrawCash(String canWithdrawCash) {
        this.canWithdrawCash = canWithdrawCash;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }
}
