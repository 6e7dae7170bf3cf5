/*
 * Handler for the withdraw rule fetch. On success it stores the rule in the activity's rule field,
 * then has showRule display it.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.account.bean.WithdrawRule;
import com.jalnotro.zundai.config.LoadingListener;

class WithdrawRuleCallback extends LoadingListener<WithdrawRule> {
    final RechargeWithDrawActivity activity;

    WithdrawRuleCallback(RechargeWithDrawActivity activity, Class clazz, Context context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(WithdrawRule resp) {
        activity.rule = resp;
        activity.showRule(resp);
    }
}
