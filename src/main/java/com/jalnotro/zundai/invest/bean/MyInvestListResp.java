/*
 * Response wrapping the user's own investments as a list of MyInvestedInfo.
 */
package com.jalnotro.zundai.invest.bean;

import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

public class MyInvestListResp extends BaseResp {
    ArrayList<MyInvestedInfo> list;

    /**
     * Returns the stored list itself rather than a copy, so edits by the caller change this
     * response.
     */
    public ArrayList<MyInvestedInfo> getList() {
        return list;
    }

    public void setList(ArrayList<MyInvestedInfo> list) {
        this.list = list;
    }
}
