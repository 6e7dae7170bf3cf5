/*
 * Checks the user name when the register screen's name field loses focus, with the rule the submit
 * check uses, and toasts user_name_format when a typed name breaks it.
 */
package com.jalnotro.zundai.login;

import android.text.TextUtils;
import android.view.View;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.util.DialogUtil;

class UsernameFocusListener implements View.OnFocusChangeListener {

    final RegisterActivity activity;

    UsernameFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String name = activity.nameEdit.getText().toString().trim();
        if (!hasFocus && !TextUtils.isEmpty(name) && !RegisterActivity.isValidName(name)) {
            DialogUtil.showToast(activity, activity.getString(R.string.user_name_format));
        }
    }
}
