/*
 * Response wrapping a list of BankInfo entries on top of the BaseResp fields. The list stays null
 * until it is set.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

public class BankListResp extends BaseResp{
    ArrayList<BankInfo> list;

    public ArrayList<BankInfo> getList() {
        return list;
    }

    public void setList(ArrayList<BankInfo> list) {
        this.list = list;
    }

}
