/*
 * Handles the invest action from the recommend pager. A logged-out user is sent to the login
 * screen. A logged-in user is taken to InvestNowActivity, with the InvestInfo as the "info" extra,
 * only when accountHelper.checkOpenAccount() returns true.
 */
package com.jalnotro.zundai.recommend;

import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.invest.InvestNowActivity;
import com.jalnotro.zundai.invest.listener.InvestItemActionCallback;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.SessionManager;

class InvestNowClickHandler implements InvestItemActionCallback {

    final RecommendFragment fragment;

    InvestNowClickHandler(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, InvestInfo info) {
        if (SessionManager.isLoggedIn()) {//已经登录状态
            // When the check returns false, nothing is started here.
            if (fragment.accountHelper.checkOpenAccount()) {
                Intent intent = new Intent(fragment.getActivity(), InvestNowActivity.class);
                intent.putExtra("info", info);
                fragment.startActivity(intent);
            }
        } else {
            SessionManager.openLoginScreen(fragment.getActivity());
        }
    }

}
