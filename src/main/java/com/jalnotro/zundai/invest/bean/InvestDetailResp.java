/*
 * Reply to the invest detail request: three lists of key/value rows, the loan's base info, its
 * pledge/auth records and its loan records (the last two are the same row under their own names).
 */
package com.jalnotro.zundai.invest.bean;

import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

public class InvestDetailResp extends BaseResp {
    private ArrayList<InvestBaseInfo> baseInfo;
    private ArrayList<AuthInfo> pledgeCashdataRecords;
    private ArrayList<LoanRecordsInfo> loanRecords;

    public ArrayList<InvestBaseInfo> getBaseInfo() {
        return baseInfo;
    }

    public ArrayList<AuthInfo> getPledgeCashdataRecords() {
        return pledgeCashdataRecords;
    }

    public ArrayList<LoanRecordsInfo> getLoanRecords() {
        return loanRecords;
    }

    public static class InvestBaseInfo {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class AuthInfo extends InvestBaseInfo {
    }

    public static class LoanRecordsInfo extends InvestBaseInfo {
    }
}
