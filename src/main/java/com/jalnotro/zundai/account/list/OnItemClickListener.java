/*
 * Callback receiving the tapped child view and its adapter position from
 * RecyclerItemTouchListener.
 */
package com.jalnotro.zundai.account.list;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
