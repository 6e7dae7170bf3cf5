/*
 * Forwards a tap on the message list footer to the activity's loadNextPage.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.view.LoadableListView;

class MessageFootClickListener implements LoadableListView.FootViewListener {
    final MessageActivity activity;

    MessageFootClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.loadNextPage();
    }
}
