/*
 * Response carrying a list of MessageInfo items and an unread count on top of the BaseResp fields.
 */
package com.jalnotro.zundai.account.bean;

import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

public class MessageListResp extends BaseResp{
    ArrayList<MessageInfo> list;
    /**
     * Set independently of list, so it need not equal the number of items in it.
     */
    int notReadNums;

    public ArrayList<MessageInfo> getList() {
        return list;
    }

    public int getNotReadNums() {
        return notReadNums;
    }

    public void setList(ArrayList<MessageInfo> list) {
        this.list = list;
    }

    public void setNotReadNums(int notReadNums) {
        this.notReadNums = notReadNums;
    }
}
