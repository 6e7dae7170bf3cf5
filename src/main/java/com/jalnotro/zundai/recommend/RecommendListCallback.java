/*
 * Receives the server's recommend list and replaces the fragment's adapter with one built from
 * response.getList(). It attaches a new InvestNowClickHandler and then sets that adapter on the
 * ViewPager. The response Class and Context are passed to LoadingListener.
 */
package com.jalnotro.zundai.recommend;

import android.content.Context;

import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;

class RecommendListCallback extends LoadingListener<RecommendInvestListResp> {

    final RecommendFragment fragment;

    RecommendListCallback(RecommendFragment fragment, Class response, Context context) {
        super(response, context);

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RecommendInvestListResp response) {
        fragment.adapter = new RecommendPagerAdapter(fragment.getActivity(), response.getList());
        fragment.adapter.setInvestListener(new InvestNowClickHandler(fragment));

        fragment.viewPager.setAdapter(fragment.adapter);
    }

}
