/*
 * With auto-loading on, a scroll of LoadableListView that stops with the footer in view, in state
 * 0, puts the footer in state 2 (loading) and asks its FootViewListener for the next page.
 */
package com.jalnotro.zundai.view;

import android.widget.AbsListView;

class AutoLoadScrollListener implements AbsListView.OnScrollListener {

    final LoadableListView listView;

    AutoLoadScrollListener(LoadableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && listView.autoLoadMore && listView.footState == 0
                && listView.footViewListener != null
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            listView.changeFootViewByState(2);
            listView.footViewListener.onClick();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
