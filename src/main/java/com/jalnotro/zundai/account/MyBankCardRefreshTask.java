/*
 * Calls reload on the held MyBankCardActivity when run, for posting a deferred refresh of the card
 * screen.
 */
package com.jalnotro.zundai.account;

class MyBankCardRefreshTask implements Runnable {

    final MyBankCardActivity activity;

    MyBankCardRefreshTask(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reload();
    }
}
