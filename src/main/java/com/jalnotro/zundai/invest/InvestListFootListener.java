/*
 * Connects the LoadableListView footer click to InvestListFragment.loadMore, which fetches the
 * next page and appends it.
 */
package com.jalnotro.zundai.invest;

import com.jalnotro.zundai.view.LoadableListView;

class InvestListFootListener implements LoadableListView.FootViewListener {

    final InvestListFragment fragment;

    InvestListFootListener(InvestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.loadMore();
    }
}
