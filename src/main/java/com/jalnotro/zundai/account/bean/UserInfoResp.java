/*
 * Response wrapping a single UserInfo on top of the BaseResp fields. getUserInfo returns null
 * until it is set.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

public class UserInfoResp extends BaseResp {
    UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
