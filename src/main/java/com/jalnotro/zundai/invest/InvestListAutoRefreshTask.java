/*
 * A Runnable that InvestListFragment posts when its view starts empty; running it shows the
 * spinner and loads the first page.
 */
package com.jalnotro.zundai.invest;

class InvestListAutoRefreshTask implements Runnable {

    final InvestListFragment fragment;

    InvestListAutoRefreshTask(InvestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startRefresh();
    }
}
