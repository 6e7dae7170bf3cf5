/*
 * Reply to recharge, withdraw and open-account: the page that completes the operation.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

public class YiBaoOperateResp extends BaseResp {
    private String goUrl;

    public String getGoUrl() {
        return goUrl;
    }
}
