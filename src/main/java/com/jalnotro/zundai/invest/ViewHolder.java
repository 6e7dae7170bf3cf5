/*
 * Holds the child views of one investment row, so InvestListAdapter.getView skips findViewById on
 * recycled rows.
 */
package com.jalnotro.zundai.invest;

import android.widget.Button;
import android.widget.TextView;

import com.jalnotro.zundai.view.CircleWithCenterView;

class ViewHolder {
	TextView titleView;
	TextView rightTextView;
	TextView remainView;
	TextView countView;
	TextView rateView;
	Button bidButton;
	CircleWithCenterView circleView;
}
