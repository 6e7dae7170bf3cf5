/*
 * A tap on LoadableListView's footer asks its FootViewListener for the next page, in state 0 only.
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
            listView.footViewListener.onClick();
        }
    }
}
