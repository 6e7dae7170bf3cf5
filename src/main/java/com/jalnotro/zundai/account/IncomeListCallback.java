/*
 * A LoadingListener for income requests. On success it passes the response's list and the refresh
 * flag given at construction to MyIncomeActivity.showIncomes.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.IncomeResp;
import com.jalnotro.zundai.config.LoadingListener;

class IncomeListCallback extends LoadingListener<IncomeResp> {

    final boolean refresh;
    final MyIncomeActivity activity;

    IncomeListCallback(MyIncomeActivity activity, Class clazz, Context ctx, boolean refresh) {
        super(clazz, ctx);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(IncomeResp json) {
        activity.showIncomes(refresh, json.getList());
    }
}
