/*
 * Caches the views of one investment row, including the title and body layouts that receive the
 * click listeners. MyInvestAdapter fills it once per inflated row and keeps it as the row's tag.
 */
package com.jalnotro.zundai.account.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyInvestViewHolder {
    LinearLayout titleLayout;
    RelativeLayout bodyLayout;
    TextView titleView;
    TextView statusView;
    TextView rateView;
    TextView expectIncomeView;
    TextView investMoneyView;
    TextView startRateView;
    TextView endRateView;
    TextView expectView;
}
