/*
 * Host-specific half of OpenAccountGuard: each subclass decides how to prompt for opening, how to
 * prompt for name certification, and how to reload user info.
 */
package com.jalnotro.zundai.account;

public abstract class OpenAccountStrategy {
    final OpenAccountGuard owner;

    public OpenAccountStrategy(OpenAccountGuard outer) {
        owner = outer;
    }

    public abstract void promptOpenAccount();

    public abstract void loadUserInfo();

    public abstract void promptNameCertify();
}
