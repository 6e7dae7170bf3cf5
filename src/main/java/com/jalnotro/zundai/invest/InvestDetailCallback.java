/*
 * Receives the investment detail response: on success it first renders the base info through the
 * activity and then stores the response in activity.detailResp, which the detail click listeners
 * read.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.invest.bean.InvestDetailResp;

/**
 * 投资详情
 */
class InvestDetailCallback extends ContextListener<InvestDetailResp> {

    final InvestDetailActivity activity;

    InvestDetailCallback(InvestDetailActivity activity, Class c, Context context) {
        super(c, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(InvestDetailResp successResp) {
        activity.showBaseInfo(successResp);
        // Until this runs, the authorization and loan record listeners return without opening
        // anything.
        activity.detailResp = successResp;
    }
}
