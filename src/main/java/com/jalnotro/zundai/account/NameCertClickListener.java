/*
 * Calls NameCertificationActivity.submit on every tap of the view.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class NameCertClickListener implements View.OnClickListener {

    final NameCertificationActivity activity;

    NameCertClickListener(NameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
