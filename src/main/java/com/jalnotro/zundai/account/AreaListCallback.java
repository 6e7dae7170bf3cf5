/*
 * Takes the area list returned for one level of the area chooser and hands it to the activity to
 * show as the level below. The level is fixed when the callback is built.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfoResp;

class AreaListCallback extends LoadingListener<AreaInfoResp> {
    final AreaChooseActivity activity;
    final int level;

    AreaListCallback(AreaChooseActivity activity, Class class_,
                     Context context, int level) {
        super(class_, context);
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onSuccess(AreaInfoResp areaInfoResp) {
        // A reply fetched at level 1 is shown as level 2.
        activity.showSubAreaList(areaInfoResp.getList(), level + 1);
    }
}
