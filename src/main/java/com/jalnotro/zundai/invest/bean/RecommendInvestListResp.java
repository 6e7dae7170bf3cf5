/*
 * Response wrapping the recommended products as a list of InvestInfo under the JSON key list.
 */
package com.jalnotro.zundai.invest.bean;

import com.google.gson.annotations.SerializedName;
import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

public class RecommendInvestListResp extends BaseResp {

    @SerializedName("list")
    private ArrayList<InvestInfo> list;

    /**
     * Hands back the field itself, not a copy, so callers that modify the list change this
     * response.
     */
    public ArrayList<InvestInfo> getList() {
        return list;
    }

    public void setList(ArrayList<InvestInfo> list) {
        this.list = list;
    }
}
