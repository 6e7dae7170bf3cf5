/*
 * Stores the recommended products fetched during the splash in the local cache and tells the
 * recommend tab to reload from it.
 */
package com.jalnotro.zundai.login;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.db.RecommendInvestAdapter;
import com.jalnotro.zundai.db.RecommendInvestStore;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;
import com.jalnotro.zundai.recommend.RecommendFragment;

class RecommendInvestCallback extends ContextListener<RecommendInvestListResp> {

    final WelcomeActivity activity;

    RecommendInvestCallback(WelcomeActivity activity, Class<RecommendInvestListResp> clazz, Context context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecommendInvestListResp resp) {
        Context app = activity.getApplicationContext();
        new RecommendInvestAdapter(new RecommendInvestStore(app)).saveAll(resp.getList());
        app.sendBroadcast(new Intent(RecommendFragment.RECOMMEND_CHANGE_ACTION));
    }
}
