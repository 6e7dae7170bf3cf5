/*
 * A row of dots under a ViewPager, one per page of the pager's current adapter, the current
 * page's filled. Count and page are read from the pager at each draw, and a new adapter redraws
 * the row. Page events are passed on to the listener set with setOnPageChangeListener.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalnotro.zundai.R;

/**
 * Registers itself with the pager for page and adapter events. It redraws on page selection and on
 * adapter change, and only passes scroll events on, so the filled dot jumps on selection instead
 * of sliding.
 */
public class CirclePageIndicator extends View implements PageIndicator, ViewPager.OnAdapterChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Dot radius: 4 dp turned into pixels once, at construction. The stroke width is a third of
     * it, and dot centres are three radii apart.
     */
    private final float radius;

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener listener;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        paint.setColor(getResources().getColor(R.color.primary_color));
        paint.setStrokeWidth(radius / 3);
    }

    @Override
    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // setViewPager has to come first, because setCurrentItem calls the pager directly and
        // fails while it is null.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot: the diameter plus the stroke, half of which lies outside the
        // circle on each side, plus the vertical padding. At a radius of 8 px the stroke is about
        // 2.67, giving 18 px after the cast and before the padding.
        int height = (int) (radius * 2 + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float gap = radius * 3;
        // This is the centre of the leftmost dot, placed so the row is centred in the full width.
        // A width of 300, radius 8, gap 24 and 5 pages give 102, then 126, 150, 174 and 198.
        float x = (getWidth() - (count - 1) * gap) / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int k = 0; k < count; k++) {
            // The paint is shared, so its style is set for every dot: filled for the pager's
            // current item, outlined for the rest.
            paint.setStyle(k == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + k * gap, y, radius, paint);
        }
    }
}
