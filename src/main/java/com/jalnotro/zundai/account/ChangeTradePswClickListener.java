/*
 * Forwards a click to the activity's submitChange. The clicked view is not used.
 */
package com.jalnotro.zundai.account;

import android.view.View;

class ChangeTradePswClickListener implements View.OnClickListener {
    final ChangeTradePswActivity activity;

    ChangeTradePswClickListener(ChangeTradePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitChange();
    }
}
