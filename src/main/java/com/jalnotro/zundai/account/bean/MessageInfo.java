/*
 * One message of the message list; Serializable so TextActivity gets it as the "info" extra.
 * status "2" marks a read message.
 */
package com.jalnotro.zundai.account.bean;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    private String time;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
