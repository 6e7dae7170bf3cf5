/*
 * Callback for loading the next page. On success it appends the returned items and sets the footer
 * to state 3 for a null or empty page, otherwise to 0. Network errors and error responses run the
 * base handling and then reset the footer to 0.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ContextListener;
import com.jalnotro.zundai.invest.bean.RecommendInvestListResp;

class InvestListMoreCallback extends ContextListener<RecommendInvestListResp> {

    final InvestListFragment fragment;

    InvestListMoreCallback(InvestListFragment fragment, Class c, Context context) {
        super(c, context);
        this.fragment = fragment;
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // The footer returns to state 0 after the base class has reported the network error.
        fragment.listView.changeFootViewByState(0);
    }

    @Override
    public void onSuccess(RecommendInvestListResp successResp) {
        fragment.appendInvestList(successResp.getList());
        // Only an empty or null page sets state 3 here; a short page such as 4 of 10 still leaves
        // state 0, unlike onRefreshComplete.
        if (successResp.getList() == null || successResp.getList().size() == 0) {
            fragment.listView.changeFootViewByState(3);
        } else {
            fragment.listView.changeFootViewByState(0);
        }
    }

    @Override
    public void showError(BaseResp errorResp) {
        super.showError(errorResp);
        // Error responses reset the footer the same way as network errors.
        fragment.listView.changeFootViewByState(0);
    }
}
