/*
 * Collects the pledge cash data records of the loaded investment detail into a key/value map and,
 * on click, hands that map to the activity's openDetailItem under the title "授权信息".
 */
package com.jalnotro.zundai.invest;

import android.view.View;

import com.jalnotro.zundai.invest.bean.InvestDetailResp;

import java.util.HashMap;

/**
 * 点击"授权信息"
 */
class InvestDetailAuthInfoClickListener implements View.OnClickListener {

    final InvestDetailActivity activity;

    InvestDetailAuthInfoClickListener(InvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> authInfoMap = new HashMap<>();

        // Nothing opens until InvestDetailCallback has stored a response, or when that response
        // has no records.
        if (activity.detailResp == null || null == activity.detailResp.getPledgeCashdataRecords()) {
            return;
        }

        for (InvestDetailResp.AuthInfo info : activity.detailResp.getPledgeCashdataRecords()) {
            // A repeated key keeps only the last record's value, and HashMap iteration does not
            // follow the record order.
            authInfoMap.put(info.getKey(), info.getValue());
        }
        // "授权信息"
        activity.openDetailItem("授权信息", authInfoMap);
    }
}
