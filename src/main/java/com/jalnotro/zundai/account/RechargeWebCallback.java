/*
 * On a successful recharge request, opens the returned go URL in a WebActivity with the recharge
 * title. The page is started for a result with request code 1, so the activity gets a callback
 * when it closes.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.YiBaoOperateResp;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.WebActivity;

class RechargeWebCallback extends LoadingListener<YiBaoOperateResp> {
    final RechargeActivity activity;

    RechargeWebCallback(RechargeActivity activity, Class clazz, Context context) {
        // The error messages are always the recharge set; the caller cannot choose them.
        super(clazz, context, ErrorMessages.rechargeMessages());
        this.activity = activity;
    }

    @Override
    public void onSuccess(YiBaoOperateResp resp) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", resp.getGoUrl());
        intent.putExtra("title", activity.getString(R.string.account_recharge));
        activity.startActivityForResult(intent, 1);
    }
}
