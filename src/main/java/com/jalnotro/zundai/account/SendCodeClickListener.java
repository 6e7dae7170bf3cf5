/*
 * Click handler for the get-code button; it asks the fragment to send an SMS code to the number in
 * its phone field.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
    final RetrieveTradePswFragment fragment;

    SendCodeClickListener(RetrieveTradePswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestSmsCode(fragment.phoneInput);
    }
}
