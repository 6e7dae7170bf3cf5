/*
 * A dialog at the bottom of the screen with a text and an OK button; OK calls the listener with
 * the dialog and BUTTON_POSITIVE. Text, button label and listener are set before show and are not
 * kept across recreation.
 */
package com.jalnotro.zundai.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

public class BottomDialog extends DialogFragment {

    private String content;

    private String ok;

    private DialogInterface.OnClickListener okListener;

    public BottomDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public BottomDialog setOk(String ok) {
        this.ok = ok;
        return this;
    }

    public BottomDialog setOkListener(DialogInterface.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(content)
                .setPositiveButton(ok, okListener)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
