/*
 * A ListView with an empty header row (so item positions start at 1) and a TextView footer that
 * shows the paging state: 0 more to load (a tap asks the FootViewListener for the next page), 2
 * loading, 3 nothing more. With auto-loading on, stopping a scroll at the footer in state 0 asks
 * for the next page as a tap would.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class LoadableListView extends ListView {

    public interface FootViewListener {
        void onClick();
    }

    FootViewListener footViewListener;

    int footState = 0;

    boolean autoLoadMore = false;

    private TextView footView;

    public LoadableListView(Context context) {
        this(context, null);
    }

    public LoadableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(new FrameLayout(context), null, false);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        footView = new TextView(context);
        footView.setGravity(Gravity.CENTER);
        footView.setPadding(padding, padding, padding, padding);
        footView.setOnClickListener(new FootViewClickListener(this));
        addFooterView(footView, null, false);
        changeFootViewByState(0);

        setOnScrollListener(new AutoLoadScrollListener(this));
    }

    public void setFootViewListener(FootViewListener listener) {
        this.footViewListener = listener;
    }

    /**
     * 0 more to load, 2 loading, 3 nothing more to load.
     */
    public void changeFootViewByState(int state) {
        footState = state;
        if (state == 0) {
            footView.setText("点击加载更多");
        } else if (state == 2) {
            footView.setText("正在加载...");
        } else if (state == 3) {
            footView.setText("没有更多了");
        }
    }

    /**
     * The list has no pull-down refresh of its own (its screens wrap it in a SwipeRefreshLayout),
     * so there is nothing to turn off.
     */
    public void disableRefreshAction(boolean disable) {
    }

    public void setIsAutoLoaMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }
}
