/*
 * A tap on LoadableListView's footer, in state 0 only, puts it in state 2 (loading) and asks its
 * FootViewListener for the next page.
 */
package com.jalnotro.zundai.view;

import android.view.View;

class FootViewClickListener implements View.OnClickListener {

    final LoadableListView listView;

    FootViewClickListener(LoadableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (listView.footState == 0 && listView.footViewListener != null) {
            listView.changeFootViewByState(2);
            listView.footViewListener.onClick();
        }
    }
}
