/*
 * Contract for a view that follows a ViewPager's pages: being an OnPageChangeListener itself, it
 * receives page events directly and, through setOnPageChangeListener, passes them on to a second
 * listener.
 */
package com.jalnotro.zundai.view;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager, starting at the given position.
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page of the indicator.
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that its data has changed.
     */
    void notifyDataSetChanged();
}
