/*
 * Handles taps on investment list rows. A row whose view is a TextView only shows a "click
 * loadmore" toast. Any other row opens InvestDetailActivity, passing the adapter's item at that
 * position under "info".
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.util.DialogUtil;

class InvestItemClickListener implements AdapterView.OnItemClickListener {

    final InvestListFragment fragment;

    InvestItemClickListener(InvestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The TextView check is the only thing that separates the load-more entry from investment
        // rows.
        if (view instanceof TextView) {
            DialogUtil.showToast(fragment.getActivity(), "click loadmore");
        } else {
            Intent intent = new Intent(fragment.getActivity(),
                    InvestDetailActivity.class);
            // The cast assumes every non-TextView row's adapter item is an InvestInfo.
            intent.putExtra("info", (InvestInfo) fragment.listView.getAdapter()
                    .getItem(position));
            fragment.startActivity(intent);
        }
    }
}
