/*
 * Handles a successful login password change by storing the new password through SessionManager
 * and then closing the activity.
 */
package com.jalnotro.zundai.account;

import android.content.Context;

import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.config.LoadingListener;
import com.jalnotro.zundai.util.SessionManager;

class ChangeLoginPswCallback extends LoadingListener<BaseResp>{
    final ChangeLoginPswActivity activity;
    final String newPassword;

    /**
     * The new password is captured here because onSuccess does not read anything from the reply.
     */
    ChangeLoginPswCallback(ChangeLoginPswActivity activity,Class class_, Context context,
                           ErrorMessages errorMessages, String newPassword) {
        super(class_, context, errorMessages);
        this.newPassword = newPassword;
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        // The password is stored before finish, so the stored value has changed by the time the
        // screen closes.
        SessionManager.saveEncryptedPassword(newPassword);
        activity.finish();
    }
}
