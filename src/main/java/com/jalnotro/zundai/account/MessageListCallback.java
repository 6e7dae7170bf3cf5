/*
 * Handles the reply for the first page of messages. It clears the activity's messages, stops the
 * refresh indicator, and then takes one of two paths: a null or empty list shows the empty view,
 * while a non-empty list fills the adapter and sets the footer. The footer ends in state 0 after a
 * full page and state 3 after a short one. The unread count is updated only on the non-empty path.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.view.View;

import com.jalnotro.zundai.account.bean.MessageListResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ContextListener;

class MessageListCallback extends ContextListener<MessageListResp> {
    final MessageActivity activity;

    MessageListCallback(MessageActivity activity,Class class_, Context context) {
        super(class_, context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(MessageListResp messageListResp) {
        // The list is cleared first, so a refresh replaces the old messages instead of appending
        // to them.
        activity.messages.clear();
        activity.swipeRefresh.setRefreshing(false);
        // Null and empty lists are treated the same: the list is hidden and the empty view is
        // shown. The unread count keeps its old value in this case.
        if (messageListResp.getList() == null || messageListResp.getList().size() == 0) {
            activity.swipeRefresh.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.messageAdapter.notifyDataSetChanged();
        } else {
            activity.messages.addAll(messageListResp.getList());
            activity.messageAdapter.notifyDataSetChanged();
            // Reset to state 0 first, so a full page leaves the footer ready for the next page.
            activity.messageListView.changeFootViewByState(0);

            // a short page means there is nothing more to load
            if (messageListResp.getList() != null
                    && messageListResp.getList().size() < activity.PAGE_SIZE) {
                // With a page size of 10, a reply of 7 messages moves the footer to state 3, while
                // a reply of 10 leaves it at 0.
                activity.messageListView
                        .changeFootViewByState(3);
            }
            App.getInstance().setUnreadCount(messageListResp.getNotReadNums());

        }
    }
}
