/*
 * Handles the action button of an investment list row. A logged-out user is sent to the login
 * screen. A logged-in user reaches InvestNowActivity with the row's InvestInfo, and only when the
 * fragment's OpenAccountGuard check returns true.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.invest.listener.InvestItemActionCallback;
import com.jalnotro.zundai.util.SessionManager;

class InvestItemActionListener implements InvestItemActionCallback {

    final InvestListFragment fragment;

    InvestItemActionListener(InvestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, InvestInfo info) {
        if (SessionManager.isLoggedIn()) {
            // A false result from the guard starts nothing here.
            if (fragment.openAccountGuard.checkOpenAccount()) {
                // 去投资
                Intent intent = new Intent(fragment.getActivity(),
                        InvestNowActivity.class);
                // InvestInfo travels as an Intent extra under "info", so it must be Serializable
                // or Parcelable.
                intent.putExtra("info", info);
                fragment.startActivity(intent);
            }
        } else {
            // 登录
            SessionManager.openLoginScreen(fragment.getActivity());
        }
    }
}
