/*
 * One of the user's own investments: amounts and profits as strings, the start and end dates, the
 * product it belongs to as a nested InvestInfo, and a status kept as a string. It has no
 * @SerializedName annotations and does not implement Serializable, unlike InvestInfo.
 */
package com.jalnotro.zundai.invest.bean;

public class MyInvestedInfo {

    /**
     * "3", "4", "6" and "7" repeat InvestInfo's int STATUS_ values as text, while "34" has no
     * counterpart there; the status field must therefore be compared with equals against these
     * strings, not against InvestInfo's ints.
     */
    public static final String
    STATUS_CAN_INVEST = "3",
    STATUS_FULL = "4",
    STATUS_PAYING = "6",
    STATUS_FINISH = "7",
    STATUS_APPLYING = "34";


    private String money;

    private String expectProfit;

    private String havedProfit;

    private String leftProfit;

    private String startDate;

    private String endDate;

    /**
     * Nested product record whose own int status is separate from this object's string status.
     */
    private InvestInfo investInfo;

    private String status;

    public String getEndDate() {
        return endDate;
    }

    public String getExpectProfit() {
        return expectProfit;
    }

    public String getHavedProfit() {
        return havedProfit;
    }

    public InvestInfo getInvestInfo() {
        return investInfo;
    }

    public String getLeftProfit() {
        return leftProfit;
    }

    public String getMoney() {
        return money;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpectProfit(String expectProfit) {
        this.expectProfit = expectProfit;
    }

    public void setHavedProfit(String havedProfit) {
        this.havedProfit = havedProfit;
    }

    public void setInvestInfo(InvestInfo investInfo) {
        this.investInfo = investInfo;
    }

    public void setLeftProfit(String leftProfit) {
        this.leftProfit = leftProfit;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
