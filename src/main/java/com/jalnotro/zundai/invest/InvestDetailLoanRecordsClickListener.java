/*
 * Collects the loan records of the loaded investment detail into a key/value map and, on click,
 * passes it to the activity's openDetailItem under the title "借贷记录".
 */
package com.jalnotro.zundai.invest;

import android.view.View;

import com.jalnotro.zundai.invest.bean.InvestDetailResp;

import java.util.HashMap;

/**
 * 点击"借贷记录"
 */
class InvestDetailLoanRecordsClickListener implements View.OnClickListener {

    final InvestDetailActivity activity;

    InvestDetailLoanRecordsClickListener(InvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> loanRecordsMap = new HashMap<>();

        // A click before InvestDetailCallback has stored a response, or with no loan records, does
        // nothing.
        if (activity.detailResp == null || null == activity.detailResp.getLoanRecords()) {
            return;
        }

        for (InvestDetailResp.LoanRecordsInfo info : activity.detailResp.getLoanRecords()) {
            // Duplicate keys overwrite earlier entries, so the last record with a key wins.
            loanRecordsMap.put(info.getKey(), info.getValue());
        }

        activity.openDetailItem("借贷记录", loanRecordsMap);
    }
}
