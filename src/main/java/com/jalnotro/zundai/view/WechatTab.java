/*
 * A strip of three tabs, one per status filter of the investment list. The selected tab is
 * coloured; a tap selects a tab and tells the onPageChanged listener its index.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;

public class WechatTab extends LinearLayout {

    public interface onPageChanged {
        void pageChange(int index);
    }

    private static final String[] TITLES = {"投标中", "还款中", "已结束"};

    onPageChanged pageChangedListener;

    public WechatTab(Context context) {
        this(context, null);
    }

    public WechatTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int k = 0; k < TITLES.length; k++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[k]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new WechatTabClickListener(this, k));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedPosition(0);
    }

    /**
     * Marks the tab at position selected without telling the listener.
     */
    public void setSelectedPosition(int position) {
        for (int k = 0; k < getChildCount(); k++) {
            ((TextView) getChildAt(k)).setTextColor(k == position
                    ? getResources().getColor(R.color.primary_color) : Color.BLACK);
        }
    }

    public void setPageChangedListener(onPageChanged listener) {
        this.pageChangedListener = listener;
    }
}
