/*
 * Forwards a tap on a message row to the activity's openMessage with the row position. The parent
 * view, row view and id are ignored.
 */
package com.jalnotro.zundai.account;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openMessage(position);
    }
}
