/*
 * Strategy for a guard built around a fragment. Dialog prompting and user info reloads go back to
 * the guard's fragment-specific methods, and the name-certify prompt is a toast shown on the
 * fragment's activity.
 */
package com.jalnotro.zundai.account;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.util.DialogUtil;

class FragmentOpenAccountStrategy extends OpenAccountStrategy {
    final OpenAccountGuard outer;

    FragmentOpenAccountStrategy(OpenAccountGuard outer) {
        super(outer);
        this.outer = outer;
    }

    @Override
    public void promptOpenAccount() {
        outer.showOpenAccountDialogForFragment();
    }

    @Override
    public void loadUserInfo() {
        outer.loadUserInfoForFragment();
    }

    @Override
    public void promptNameCertify() {
        DialogUtil.showToast(outer.fragment.getActivity(), outer.fragment.getString(R.string.please_to_name_certify));
    }
}
