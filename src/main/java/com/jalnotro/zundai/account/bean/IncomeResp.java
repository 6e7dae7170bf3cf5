/*
 * Response carrying a list of IncomeBean entries on top of the BaseResp fields. The list is null
 * until it is set.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

public class IncomeResp extends BaseResp{
    ArrayList<IncomeBean> list;

    public ArrayList<IncomeBean> getList() {
        return list;
    }

    public void setList(ArrayList<IncomeBean> list) {
        this.list = list;
    }
}
