/*
 * Passes a click on the finish button to RetrievePswTwoFragment.submitNewPsw.
 */
package com.jalnotro.zundai.login;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final RetrievePswTwoFragment fragment;

    ConfirmClickListener(RetrievePswTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitNewPsw();
    }
}
