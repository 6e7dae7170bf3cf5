/*
 * The button of TokenTimeoutDialog: opens the login screen.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.content.DialogInterface;

import com.jalnotro.zundai.util.SessionManager;

class LoginAgainListener implements DialogInterface.OnClickListener {

    /**
     * This context is handed to SessionManager.openLoginScreen when the button is pressed.
     */
    final Context context;

    LoginAgainListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which are ignored, so any button using this listener opens the login
        // screen.
        SessionManager.openLoginScreen(context);
    }
}
