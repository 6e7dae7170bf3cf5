/*
 * Opens the money-safety page from the more tab.
 */
package com.jalnotro.zundai.more;

import android.content.Intent;
import android.view.View;

import com.jalnotro.zundai.invest.MoneySafeActivity;

class MoneySafeClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    MoneySafeClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() builds the Intent, so the fragment must still be attached when the tap
        // arrives; the tapped view is not used.
        fragment.startActivity(new Intent(fragment.getActivity(), MoneySafeActivity.class));
    }
}
