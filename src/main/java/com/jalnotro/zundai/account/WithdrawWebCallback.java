/*
 * On a successful withdraw request, opens the returned go URL in a WebActivity with the withdraw
 * title. The page is started for a result with request code 1. Failures use the error messages the
 * caller supplies.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.WebActivity;

class WithdrawWebCallback extends LoadingListener<YiBaoOperateResp> {
    final RechargeWithDrawActivity activity;

    WithdrawWebCallback(RechargeWithDrawActivity activity, Class clazz, Context context, ErrorMessages errorMessages) {
        super(clazz, context, errorMessages);
        this.activity = activity;
    }

    @Override
    public void onSuccess(YiBaoOperateResp resp) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", resp.getGoUrl());
        intent.putExtra("title", activity.getString(R.string.account_withdraw));
        // Started for a result so the recharge/withdraw activity gets a callback with request code
        // 1 when the web page closes.
        activity.startActivityForResult(intent, 1);
    }
}
