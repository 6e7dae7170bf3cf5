/*
 * Reply to login and register: the session token for later requests.
 */
package com.jalnotro.zundai.login.bean;

import com.jalnotro.zundai.base.BaseResp;

public class LoginRegisterResp extends BaseResp {
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
