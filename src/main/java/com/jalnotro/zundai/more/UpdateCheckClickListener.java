/*
 * Runs MainActivity's update check when the more tab's update item is tapped.
 */
package com.jalnotro.zundai.more;

import android.view.View;

import com.jalnotro.zundai.invest.MainActivity;

class UpdateCheckClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    UpdateCheckClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).requestUpdateCheck();
    }
}
