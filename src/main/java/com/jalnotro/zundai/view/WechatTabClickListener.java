/*
 * A tap on one of WechatTab's tabs selects it and tells the tab's listener its index.
 */
package com.jalnotro.zundai.view;

import android.view.View;

class WechatTabClickListener implements View.OnClickListener {

    final WechatTab tabs;
    final int index;

    WechatTabClickListener(WechatTab tabs, int index) {
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabs.setSelectedPosition(index);
        if (tabs.pageChangedListener != null) {
            tabs.pageChangedListener.pageChange(index);
        }
    }
}
