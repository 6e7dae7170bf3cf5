/*
 * Turns the swipe refresh indicator on and then loads the first message page. MessageListCallback
 * turns the indicator off when the reply arrives.
 */
package com.jalnotro.zundai.account;

class MessageRefreshRunnable implements Runnable {
    final MessageActivity activity;

    MessageRefreshRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(true);
        activity.loadFirstPage();
    }
}
