/*
 * After a successful name certification submit, shows a "提交成功" toast, sets RESULT_OK for the
 * caller and finishes. Failures go to LoadingListener with the given ErrorMessages.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.util.DialogUtil;

class NameCertCallback extends LoadingListener<BaseResp> {

    final NameCertificationActivity activity;

    NameCertCallback(NameCertificationActivity activity, Class clazz, Context context, ErrorMessages msg) {
        super(clazz, context, msg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        DialogUtil.showToast(activity, "提交成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
