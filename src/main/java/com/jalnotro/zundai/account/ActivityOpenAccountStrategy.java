/*
 * Strategy for a guard built around an activity. Dialog prompting and user info reloads go back to
 * the guard's activity-specific methods, and the name-certify prompt is a toast shown on the
 * guard's activity.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.util.DialogUtil;

class ActivityOpenAccountStrategy extends OpenAccountStrategy {
    final OpenAccountGuard outer;

    ActivityOpenAccountStrategy(OpenAccountGuard outer) {
        super(outer);
        this.outer = outer;
    }

    @Override
    public void promptOpenAccount() {
        outer.showOpenAccountDialogForActivity();
    }

    @Override
    public void loadUserInfo() {
        outer.loadUserInfoForActivity();
    }

    @Override
    public void promptNameCertify() {
        DialogUtil.showToast(outer.activity, outer.activity.getString(R.string.please_to_name_certify));
    }
}
