/*
 * On click, brings up MainActivity with FLAG_ACTIVITY_CLEAR_TOP and the extra "toFragment" set to
 * 3.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;

class InvestDoneHomeClickListener implements View.OnClickListener {

    final InvestDoneActivity activity;

    InvestDoneHomeClickListener(InvestDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it,
        // including this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toFragment", 3);
        activity.startActivity(intent);
    }
}
