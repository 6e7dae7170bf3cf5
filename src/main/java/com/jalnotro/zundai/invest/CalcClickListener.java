/*
 * Click handler for the calculator's calculate button; it runs CalcDialog.submitCalc.
 */
package com.jalnotro.zundai.invest;

import android.view.View;

class CalcClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        dialog.submitCalc();
    }

    final CalcDialog dialog;

    CalcClickListener(CalcDialog dialog) {
        this.dialog = dialog;
    }
}
