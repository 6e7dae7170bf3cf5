/*
 * Handles the response to the profit calculation request sent by CalcDialog.submitCalc; on success
 * it writes the returned expected profit into the dialog's result text view.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.bean.CalcResp;

class CalcCallback extends LoadingListener<CalcResp> {

    /**
     * msg is the error message set LoadingListener uses; CalcDialog passes the amount messages.
     */
    CalcCallback(CalcDialog fragment, Class cls, Context context, ErrorMessages msg) {
        super(cls, context, msg);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CalcResp data) {
        fragment.expectProfitView.setText(data.getExpectProfit());
    }

    final CalcDialog fragment;
}
