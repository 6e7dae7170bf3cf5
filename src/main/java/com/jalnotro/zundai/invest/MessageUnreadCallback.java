/*
 * Stores the unread message count from the response on the App singleton. It then calls
 * refreshLoginState on MainActivity, after the count has been stored.
 */
package com.jalnotro.zundai.invest;

import android.content.Context;

import com.jalnotro.zundai.account.bean.MessageUnread;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.config.ContextListener;

class MessageUnreadCallback extends ContextListener<MessageUnread> {
	@Override
	public void onSuccess(MessageUnread data) {
		App.getInstance().setUnreadCount(data.getNotReadNums());
		activity.refreshLoginState();
	}

	final MainActivity activity;

	MessageUnreadCallback(MainActivity activity, Class cls, Context context) {
		super(cls, context);
		this.activity = activity;
	}
}
