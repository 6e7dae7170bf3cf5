/*
 * Runs once a message detail request succeeds. It marks the chosen message as read, opens it in
 * TextActivity, and sets the app-wide unread count from the reply.
 */
package com.jalnotro.zundai.account;

import android.content.Context;
import android.content.Intent;

import com.jalnotro.zundai.account.bean.MessageInfo;
import com.jalnotro.zundai.account.bean.MessageUnread;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.LoadingListener;

class MessageDetailCallback extends LoadingListener<MessageUnread> {
    final MessageActivity activity;
    final MessageInfo messageInfo;

    MessageDetailCallback(MessageActivity activity, Class class_,
                          Context context, MessageInfo messageInfo) {
        super(class_, context);
        this.activity = activity;
        this.messageInfo = messageInfo;
    }

    @Override
    public void onSuccess(MessageUnread messageDetail) {
        activity.messageAdapter.notifyDataSetChanged();
        // Status "2" is the value MessageAdapter treats as read, and it draws the sender line grey
        // for it.
        messageInfo.setStatus("2");
        Intent intent = new Intent(activity, TextActivity.class);
        // The updated MessageInfo, now marked read, is passed as the "info" extra for
        // TextActivity.
        intent.putExtra("info", messageInfo);
        activity.startActivity(intent);

        // The reply's not-read count replaces the count App holds.
        App.getInstance().setUnreadCount(messageDetail.getNotReadNums());
    }
}
