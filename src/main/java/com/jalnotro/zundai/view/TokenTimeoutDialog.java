/*
 * Tells the user the login has expired; its button opens the login screen.
 */
package com.jalnotro.zundai.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class TokenTimeoutDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("登录已过期，请重新登录")
                .setPositiveButton("重新登录", new LoginAgainListener(getActivity()))
                .create();
    }
}
