/*
 * Serializable record of one income or cash-movement entry. Its date, amount, message and type are
 * all held as text, alongside int codes for list filters.
 */
package com.jalnotro.zundai.account.bean;

import java.io.Serializable;

public class IncomeBean implements Serializable {
    /**
     * Filter codes numbered 1 to 4, separate from the string type field.
     */
    public static final int FILTER_All = 1;
    public static final int FILTER_MY_INCOME = 2;
    public static final int FILTER_RECHARGE = 3;
    public static final int FILTER_WITHDRAW = 4;
    private  String date;
    private  String money;
    private  String msg;
    private  String type;

    public IncomeBean(){

    }
    /**
     * Copy constructor. It copies the four field references from temp, so a null temp throws
     * NullPointerException. The strings themselves are shared, which is fine because String is
     * immutable.
     */
    public  IncomeBean(IncomeBean temp){
        this.type = temp.type;
        this.date = temp.date;
        this.msg = temp.msg;
        this.money = temp.money;
    }
    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
