/*
 * Click handler that passes every press of the submit button to the fragment's submitTradePsw.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class SetTradePswClickListener implements View.OnClickListener {
    final SetTradePswFragment fragment;

    SetTradePswClickListener(SetTradePswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitTradePsw();
    }
}
