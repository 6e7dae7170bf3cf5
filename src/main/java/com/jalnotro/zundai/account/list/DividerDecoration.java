/*
 * Paints a Drawable as separators between RecyclerView children and reserves room for them.
 * getItemOffsets inserts space before every item at adapter position 1 or later. onDraw paints the
 * drawable into that space, using the layout manager's orientation to choose between horizontal
 * bars above children and vertical bars to their left. Both paths go through getOrientation, which
 * throws under any layout manager other than LinearLayoutManager. A null divider leaves both
 * methods with the default behaviour of no offset and no drawing.
 */
package com.jalnotro.zundai.account.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider before each item except the first, with optional dividers before the first and
 * after the last; only works under a LinearLayoutManager.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, a divider is also drawn before the first attached child; when false, drawing
     * starts at child index 1.
     */
    private boolean drawFirst = false;
    /**
     * When true, one extra divider is drawn after the last attached child.
     */
    private boolean drawLast = false;
    private Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerDecoration(Drawable divider, boolean drawFirst, boolean drawLast) {
        this(divider);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    /**
     * A null layout manager also fails the instanceof test and throws.
     */
    private int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        } else {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Clears outRect first, so an item at position 0, or with no adapter position (-1), gets
        // no offset.
        super.getItemOffsets(outRect, view, parent, state);
        if (this.divider != null) {
            if (parent.getChildAdapterPosition(view) >= 1) {
                if (this.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                    // Only the top inset is set, matching onDraw, which paints each divider in the
                    // strip just above its child.
                    outRect.top = this.divider.getIntrinsicHeight();
                } else {
                    outRect.left = this.divider.getIntrinsicWidth();
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            super.onDraw(canvas, parent, state);
        } else {
            int orientation = this.getOrientation(parent);
            int childCount = parent.getChildCount();
            int size;
            int left, top, right, bottom;
            // a vertical list lays dividers out across the width, otherwise across the height
            if (orientation == LinearLayoutManager.VERTICAL) {
                size = this.divider.getIntrinsicHeight();
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = 0;
                bottom = 0;
            } else {
                size = this.divider.getIntrinsicWidth();
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                right = 0;
                left = 0;
            }

            int start;
            if (!this.drawFirst) {
                start = 1;
            } else {
                start = 0;
            }

            // i counts attached children, not adapter positions, so after scrolling a start of 1
            // skips whichever child is first on screen.
            for (int i = start; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Placed in the offset reserved above the child's top margin: a child at top
                    // 120 with margin 8 and size 2 gets a divider from 110 to 112.
                    bottom = child.getTop() - params.topMargin;
                    top = bottom - size;
                } else {
                    right = child.getLeft() - params.leftMargin;
                    left = right - size;
                }

                // Bounds are set before every draw because one Drawable instance is reused for
                // each divider.
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
            // Placed below the last child's bottom margin: a child ending at 300 with margin 4 and
            // size 2 gets a divider from 304 to 306. The childCount check skips this on an empty
            // list.
            if (drawLast && childCount > 0) {
                View child = parent.getChildAt(childCount - 1);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation == LinearLayoutManager.VERTICAL) {
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + size;
                } else {
                    left = child.getRight() + params.rightMargin;
                    right = left + size;
                }
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }
    }
}
