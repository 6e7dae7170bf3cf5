/*
 * Runnable that calls the account home fragment's showAccountInfo each time it is run.
 */
package com.jalnotro.zundai.account;

class AccountRefreshRunnable implements Runnable {
    final AccountHomeFragment account;

    AccountRefreshRunnable(AccountHomeFragment account) {
        this.account = account;
    }

    @Override
    public void run() {
        account.showAccountInfo();
    }
}
