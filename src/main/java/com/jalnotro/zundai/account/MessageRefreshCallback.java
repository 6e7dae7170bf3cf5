/*
 * Handles the reply for a later page of messages. A null or empty list only sets the footer to
 * state 3. Otherwise the messages are appended, the adapter is notified, the refresh indicator is
 * stopped, and the footer is set to 0, or to 3 when the page is short. The unread count is updated
 * only in the non-empty case.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jalnotro.zundai.account.bean.MessageListResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.SwipeRefreshListener;

class MessageRefreshCallback extends SwipeRefreshListener<MessageListResp> {
    final MessageActivity activity;

    MessageRefreshCallback(MessageActivity activity, Class class_, Context context, SwipeRefreshLayout swipeRefresh) {
        super(class_, context, swipeRefresh);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageListResp messageListResp) {
        // Unlike the first-page handler, an empty reply keeps the loaded messages, shows no empty
        // view and does not call setRefreshing(false).
        if (messageListResp.getList() == null
                || messageListResp.getList().size() == 0) {
            activity.messageListView
                    .changeFootViewByState(3);
        } else {
            // The new page is appended, not swapped in, so earlier pages stay above it.
            activity.messages.addAll(messageListResp.getList());
            activity.messageAdapter.notifyDataSetChanged();
            activity.swipeRefresh.setRefreshing(false);
            // The footer showed loading (state 2); a full page makes it ready again.
            activity.messageListView.changeFootViewByState(0);

            // a short page means there is nothing more to load
            if (messageListResp.getList() != null
                    && messageListResp.getList().size() < activity.PAGE_SIZE) {
                // With a page size of 10 and 30 messages already loaded, a reply of 4 marks the
                // end of the list.
                activity.messageListView
                        .changeFootViewByState(3);
            }
            App.getInstance().setUnreadCount(messageListResp.getNotReadNums());
        }
    }
}
