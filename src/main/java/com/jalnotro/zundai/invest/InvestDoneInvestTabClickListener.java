/*
 * On click, brings up MainActivity with FLAG_ACTIVITY_CLEAR_TOP and the extra "toFragment" set to
 * 2.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;

class InvestDoneInvestTabClickListener implements View.OnClickListener {

    final InvestDoneActivity activity;

    InvestDoneInvestTabClickListener(InvestDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // If MainActivity already sits in the task, the activities stacked above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toFragment", 2);
        activity.startActivity(intent);
    }
}
