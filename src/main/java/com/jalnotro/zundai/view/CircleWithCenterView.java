/*
 * Layers a full-size CircleView with at most one other view centered on top of it. Both
 * constructors create and add the ring through initView. addCenterView swaps out any earlier
 * center view for the new one. setShowData passes the data straight on to the ring.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class CircleWithCenterView extends RelativeLayout {
    CircleView circleView;
    View centerView;

    public CircleWithCenterView(Context context) {
        super(context);
        initView();
    }

    public CircleWithCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        circleView = new CircleView(getContext());
        // MATCH_PARENT gives the ring this layout's full size, from which its onMeasure takes the
        // smaller side.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        circleView.setLayoutParams(lp);
        addView(circleView);
    }


    public void addCenterView(View view) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        // Removing the previous view keeps only one center view; each is added after the ring, so
        // it draws above it.
        if (this.centerView != null) {
            removeView(centerView);
        }
        addView(view);
        centerView = view;
    }

    public CircleView getCircleView() {
        return circleView;
    }

    public void setShowData(CircleView.SliceItem item) {
        circleView.setShowData(item);
    }
}
