/*
 * Response carrying only an unread-message count on top of the BaseResp fields. The count defaults
 * to 0.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

public class MessageUnread extends BaseResp {
    private int notReadNums;

    public int getNotReadNums() {
        return notReadNums;
    }

    public void setNotReadNums(int notReadNums) {
        this.notReadNums = notReadNums;
    }
}
