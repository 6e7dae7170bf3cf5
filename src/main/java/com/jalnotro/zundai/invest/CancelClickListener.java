/*
 * Click handler for the calculator's cancel button; it dismisses the CalcDialog.
 */
package com.jalnotro.zundai.invest;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final CalcDialog dialog;

    CancelClickListener(CalcDialog dialog) {
        this.dialog = dialog;
    }
}
