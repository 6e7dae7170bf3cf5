/*
 * Does the same job as IncomeListCallback but extends ContextListener. Success hands getList and
 * the refresh flag to showIncomes, and errors go to the base class.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.IncomeResp;
import com.jalnotro.zundai.config.ContextListener;

class IncomePagedCallback extends ContextListener<IncomeResp> {

    final boolean refresh;
    final MyIncomeActivity activity;

    IncomePagedCallback(MyIncomeActivity activity, Class clazz, Context ctx, boolean refresh) {
        super(clazz, ctx);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(IncomeResp json) {
        activity.showIncomes(refresh, json.getList());
    }
}
