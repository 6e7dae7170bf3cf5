/*
 * Handler for the area lookup on the area choose screen. On success it passes the response's list
 * to the activity, which shows it as the province list.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfoResp;

class AreaChooseCallback extends LoadingListener<AreaInfoResp> {
    final AreaChooseActivity activity;

    AreaChooseCallback(AreaChooseActivity activity, Class clazz, Context context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AreaInfoResp resp) {
        activity.showProvinceList(resp.getList());
    }
}
