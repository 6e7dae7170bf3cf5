/*
 * Base of every reply bean: the server's result code ("0" ok, "10" session expired, anything else
 * an error) and its message, filled in by Gson.
 */
package com.jalnotro.zundai.base;

public class BaseResp {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
