/*
 * Serializable model of one investment product as read from JSON, plus the int status and pay-type
 * codes other code compares against. The @SerializedName annotations decouple field names from
 * JSON keys, so strRate, strRemain and strCount hold the server's profitRate, remainMoney and
 * borrowMoney. Every value except status stays a String, which leaves parsing and formatting to
 * the caller. Being Serializable lets an instance be put into an Intent or Bundle as an extra.
 */
package com.jalnotro.zundai.invest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvestInfo implements Serializable {

    @SerializedName("profitRate")
    private String strRate;

    @SerializedName("remainMoney")
    private String strRemain;

    @SerializedName("borrowMoney")
    private String strCount;

    @SerializedName("title")
    private String title;

    @SerializedName("duration")
    private String duration;

    @SerializedName("status")
    private int status = STATUS_WAIT;

    @SerializedName("id")
    private String id;

    @SerializedName("payType")
    private String payType;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("updateTime")
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getStrCount() {
        return strCount;
    }

    public String getStrRate() {
        return strRate;
    }

    public String getStrRemain() {
        return strRemain;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrCount(String strCount) {
        this.strCount = strCount;
    }

    public void setStrRate(String strRate) {
        this.strRate = strRate;
    }

    public void setStrRemain(String strRemain) {
        this.strRemain = strRemain;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public InvestInfo() {
    }

    /**
     * Fills every mapped field except updateTime, which stays null; the parameter order differs
     * from the field order, so the count, remain and rate strings must be passed in exactly that
     * sequence.
     */
    public InvestInfo(String id, String title, String duration, String strCount, String strRemain, String strRate,
                      String createTime, String payType, int status) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.strCount = strCount;
        this.strRemain = strRemain;
        this.strRate = strRate;
        this.createTime = createTime;
        this.payType = payType;
        this.status = status;
    }

    /**
     * These are int codes while payType is held as a String, so comparing the two needs a
     * conversion first.
     */
    public static final int PAY_TYPE_DISCOUNT = 3,

    PAY_TYPE_INTEREST_FIRST = 2,

    PAY_TYPE_AVERAGE = 6;

    /**
     * Int codes for the status field; MyInvestedInfo repeats the same numbers 3, 4, 6 and 7 as
     * strings.
     */
    public static final int STATUS_WAIT = 3,

    STATUS_FULL = 4,

    STATUS_PAYING = 6,

    STATUS_PAY_FINISH = 7;

}
