/*
 * Empties EditTextWithClearBtn's field when its clear button is tapped.
 */
package com.jalnotro.zundai.view;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final EditTextWithClearBtn view;

    ClearTextClickListener(EditTextWithClearBtn view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getEt().setText("");
    }
}
