/*
 * Response handler for a user info fetch started by swipe-to-refresh on the account home fragment.
 * On success it caches the user info in the App singleton and has the fragment redraw its account
 * view. On a network or server error it runs the base SwipeRefreshListener handling.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.SwipeRefreshListener;

class AccountRefreshCallback extends SwipeRefreshListener<UserInfoResp> {
    final AccountHomeFragment fragment;

    AccountRefreshCallback(AccountHomeFragment fragment, Class clazz, Context context,
                           SwipeRefreshLayout swipeRefreshLayout) {
        super(clazz, context, swipeRefreshLayout);
        this.fragment = fragment;
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // Each of the three outcomes stops the fragment's refresh spinner, so a failed pull does
        // not leave it spinning.
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(UserInfoResp resp) {
        fragment.refreshLayout.setRefreshing(false);
        App.getInstance().setUserInfo(resp.getUserInfo());
        fragment.showAccountInfo();
    }

    @Override
    public void showError(BaseResp resp) {
        super.showError(resp);
        fragment.refreshLayout.setRefreshing(false);
    }
}
