/*
 * Reports a tap on an investment row's title strip to the adapter's listener, passing the
 * investment at the stored position. setListener must have been called before the tap.
 */
package com.jalnotro.zundai.account.adapter;

import android.view.View;

class InvestItemClickListener implements View.OnClickListener {

    final MyInvestAdapter adapter;
    final int position;

    InvestItemClickListener(MyInvestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onInvestClick(adapter.investList.get(position));
    }
}
