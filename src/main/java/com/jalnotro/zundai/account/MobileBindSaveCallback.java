/*
 * After a MobileBindActivity save succeeds, stores the new number in App's cached UserInfo. It
 * then returns to MainActivity with CLEAR_TOP, which closes the screens above it; errors stay with
 * ContextListener.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.invest.MainActivity;

class MobileBindSaveCallback extends ContextListener<BaseResp> {

    final MobileBindActivity activity;
    final String mobileNum;

    MobileBindSaveCallback(MobileBindActivity activity, Class clazz, Context context, ErrorMessages msg, String mobileNum) {
        super(clazz, context, msg);
        this.activity = activity;
        this.mobileNum = mobileNum;
    }

    @Override
    public void onSuccess(BaseResp json) {
        // Requires user info to be loaded; only the cached copy is updated, and nothing is fetched
        // from the server.
        App.getInstance().getUserInfo().setMobileNum(mobileNum);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
