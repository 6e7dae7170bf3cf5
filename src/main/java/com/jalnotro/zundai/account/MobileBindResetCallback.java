/*
 * Handles a MobileBindActivity request. On success it starts a broadcast countdown keyed
 * "timeCountDownResetPhoneNew" using the application context; errors are reported by
 * ContextListener using the given ErrorMessages.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.BroadcastUtil;

class MobileBindResetCallback extends ContextListener<BaseResp> {

    final MobileBindActivity activity;

    MobileBindResetCallback(MobileBindActivity activity, Class clazz, Context context, ErrorMessages msg) {
        super(clazz, context, msg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp json) {
        BroadcastUtil.startCountdown(activity.getApplicationContext(), "timeCountDownResetPhoneNew");
    }
}
