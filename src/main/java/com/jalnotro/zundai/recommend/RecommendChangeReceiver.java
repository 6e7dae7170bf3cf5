/*
 * On a RECOMMEND_CHANGE_ACTION broadcast, reloads the list from the local store with a new
 * RecommendLoadTask, which puts a new adapter into the fragment's ViewPager. Each matching
 * broadcast starts its own task.
 */
package com.jalnotro.zundai.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RecommendChangeReceiver extends BroadcastReceiver {

    final RecommendFragment fragment;

    RecommendChangeReceiver(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(RecommendFragment.RECOMMEND_CHANGE_ACTION)) {
                new RecommendLoadTask(fragment, fragment.getActivity(), fragment.investRepository).execute();
            }
    }

}
