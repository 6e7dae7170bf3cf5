/*
 * Decides whether an action that needs an opened custodial account may go ahead, for either a
 * fragment or an activity host. Each constructor sets one host field and picks the matching
 * strategy. Every later prompt or reload runs through that strategy and back into the
 * host-specific methods here. The flow runs like this: checkOpenAccount reads the cached user info
 * and security list from App and prompts if needed. The dialog's confirm then fetches the opening
 * URL and starts a web page with request code 1. Finally, handleActivityResult reloads user info
 * when that page returns OK.
 */
package com.jalnotro.zundai.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.UserInfo;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.view.BottomDialog;

public class OpenAccountGuard {
    /**
     * Fixed by the constructor. Only the host field that matches it is non-null, and its methods
     * only touch that host.
     */
    OpenAccountStrategy strategy;
    // fragment依赖此类
    Fragment fragment;
    // activity依赖此类
    BaseActivity activity;

    public OpenAccountGuard(Fragment fg) {
        fragment = fg;
        strategy = new FragmentOpenAccountStrategy(this);
    }

    public OpenAccountGuard(BaseActivity activity) {
        this.activity = activity;
        strategy = new ActivityOpenAccountStrategy(this);
    }

    public void handleActivityResult(int request, int result, Intent data) {
        // Request code 1 is the code both open-account web callbacks use when they start the page.
        // Other codes, and any result other than RESULT_OK, are ignored.
        if (result == Activity.RESULT_OK && request == 1) {
            strategy.loadUserInfo();
        }
    }

    /**
     * 检查是否已实名认证并开通托管账户
     * 如果已开通：不做任何事
     * 如果未实名认证或未开通：提示用户进行实名认证或开通托管账户。
     *
     * @return true代表已开通托管账户； false代表未开通托管账户
     */
    public boolean checkOpenAccount() {
        UserInfo userInfo = App.getInstance().getUserInfo();
        AccountSecurityList list = App.getInstance().getSecurityList();
        // Name verification is checked first, so an unverified user is sent to certify even if the
        // account is also unopened. A null list or null user info passes its check. With nothing
        // cached, the method returns true.
        if (list != null && !list.isNameVerify()) {
            strategy.promptNameCertify();
        } else if (userInfo != null && !userInfo.isOpenAccount()) {
            // 提示用户开户
            strategy.promptOpenAccount();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Uses the activity field, so it only works on a guard built with the activity constructor.
     */
    public void showOpenAccountDialogForActivity() {
        new BottomDialog()
                .setContent(activity.getString(R.string.money_delegate_not_open))
                .setOk(activity.getString(R.string.money_delegate_to_open))
                .setOkListener(new OpenAccountDialogListener(this))
                .show(activity.getSupportFragmentManager(), "bottom");
    }

    /**
     * Uses the fragment and its activity, so it needs a guard built with the fragment constructor
     * and a fragment that is attached.
     */
    public void showOpenAccountDialogForFragment() {
        new BottomDialog()
                .setContent(fragment.getString(R.string.money_delegate_not_open))
                .setOk(fragment.getString(R.string.money_delegate_to_open))
                .setOkListener(new FragmentOpenAccountDialogListener(this))
                .show(fragment.getActivity().getSupportFragmentManager(), "bottom");
    }

    final void loadUserInfoForActivity() {
        // The waiting dialog is shown only on the activity path; the fragment path fetches without
        // one.
        activity.showWaitingDialog();
        ApiRequests.fetchUserInfo(new ActivityUserInfoCallback(this, UserInfoResp.class, activity));
    }

    final void loadUserInfoForFragment() {
        ApiRequests.fetchUserInfo(new FragmentUserInfoCallback(this, UserInfoResp.class,
                fragment.getActivity()));
    }
}
