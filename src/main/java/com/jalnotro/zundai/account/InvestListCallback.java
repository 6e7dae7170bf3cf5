/*
 * Applies a page of investments to MyInvestActivity. With refresh true, a non-empty page is
 * appended and the footer reset to state 0, while an empty page sets footer state 3 and turns
 * auto-loading off. With refresh false, the list is replaced (emptied when the page has no list),
 * the footer is reset to state 0 and auto-loading is turned on.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.invest.bean.MyInvestListResp;

/**
 * 列表页的回调
 */
class InvestListCallback extends LoadingListener<MyInvestListResp> {

    final MyInvestActivity activity;
    final boolean refresh;

    InvestListCallback(MyInvestActivity activity, Class clazz, Context ctx, boolean refresh) {
        super(clazz, ctx);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MyInvestListResp json) {
        if (refresh) {
            if (json.getList() == null || json.getList().size() == 0) {
                activity.listView.changeFootViewByState(3);
                activity.listView.setIsAutoLoaMore(false);
            } else {
                activity.invests.addAll(json.getList());
                activity.listView.changeFootViewByState(0);
            }
        } else {
            activity.invests.clear();
            if (json.getList() != null) {
                activity.invests.addAll(json.getList());
            }
            activity.listView.changeFootViewByState(0);
            activity.listView.setIsAutoLoaMore(true);
        }

        // A page of fewer than 10 items also sets state 3. For example, appending 4 items leaves 4
        // < 10, so the footer shows state 3.
        if (json.getList() != null && json.getList().size() < 10) {
            activity.listView.changeFootViewByState(3);
        }
        activity.investAdapter.notifyDataSetChanged();
    }
}
