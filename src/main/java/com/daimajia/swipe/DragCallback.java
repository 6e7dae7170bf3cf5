package com.daimajia.swipe;

import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Drives dragging of the surface view and the bottom views of swipeLayout, keeping them moving
 * together and clamped against the paddings.
 */
class DragCallback extends ViewDragHelper.Callback {

    /**
     * 捕获到拖拽时置为true，由BlockingTouchListener拦截父AdapterView的触摸事件.
     */
    boolean touchBlocked = false;

    final SwipeLayout swipeLayout;

    DragCallback(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        super.onViewReleased(child, xvel, yvel);
        // Cleared on release, so BlockingTouchListener returns false from here on and the parent
        // AdapterView gets touches again.
        touchBlocked = false;
        for (n listener : swipeLayout.q) {
            listener.a(swipeLayout, xvel, yvel);
        }
        // The settle routine depends on the released view; a bottom view released in a show mode
        // other than PullOut or LayDown gets none.
        if (child == swipeLayout.getSurfaceView()) {
            SwipeLayout.access$2000(swipeLayout, xvel, yvel);
        } else if (swipeLayout.getBottomViews().contains(child)) {
            if (swipeLayout.getShowMode() == j.PullOut) {
                SwipeLayout.access$2300(swipeLayout, xvel, yvel);
            }else if(swipeLayout.getShowMode() == j.LayDown) {
                swipeLayout.c(xvel, yvel);
            }
        }
        swipeLayout.invalidate();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Read before this method moves the surface. When a bottom view is dragged they hold the
        // old surface bounds; when the surface itself is dragged, ViewDragHelper has already moved
        // it.
        int evLeft = swipeLayout.getSurfaceView().getLeft(),
                evRight = swipeLayout.getSurfaceView().getRight(),
                evTop = swipeLayout.getSurfaceView().getTop(),
                evBottom = swipeLayout.getSurfaceView().getBottom();

        if (changedView == swipeLayout.getSurfaceView()) {
            // 随着surfaceView的移动,movement主动且'同步地'移动.
            if (swipeLayout.j_2 == j.PullOut) {
                // Only the bottom view at index f follows. Left and Right edges shift it by dx,
                // Top and Bottom by dy.
                if (swipeLayout.i.get(swipeLayout.f) == g.Left || swipeLayout.i.get(swipeLayout.f) == g.Right) {
                    swipeLayout.getBottomViews().get(swipeLayout.f).offsetLeftAndRight(dx);
                } else {
                    swipeLayout.getBottomViews().get(swipeLayout.f).offsetTopAndBottom(dy);
                }
            }
        } else if (swipeLayout.getBottomViews().contains(changedView)) {
            if (swipeLayout.j_2 == j.PullOut) {
                // PullOut: the surface follows the dragged bottom view by the same dx and dy, so
                // the gap between them stays constant.
                swipeLayout.getSurfaceView().offsetLeftAndRight(dx);
                swipeLayout.getSurfaceView().offsetTopAndBottom(dy);
            } else {
                // LayDown模式: bottomView固定在原位, surfaceView按偏移量移动, 但不越过原位
                Rect rect = SwipeLayout.access$1900(swipeLayout, swipeLayout.i.get(swipeLayout.f));
                ((ViewGroup) swipeLayout.getBottomViews().get(swipeLayout.f)).layout(rect.left, rect.top, rect.right, rect.bottom);
                // Taken from the surface's current place plus the drag delta, not from where the
                // bottom view was asked to go.
                int newLeft = swipeLayout.getSurfaceView().getLeft() + dx, newTop = swipeLayout.getSurfaceView().getTop() + dy;

                // Each edge stops the surface only on the side it opens from. With Left and
                // paddingLeft 10, a computed left of 4 becomes 10.
                if (swipeLayout.i.get(swipeLayout.f) == g.Left && newLeft < swipeLayout.getPaddingLeft()) {
                    newLeft = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.i.get(swipeLayout.f) == g.Right && newLeft > swipeLayout.getPaddingLeft()) {
                    newLeft = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.i.get(swipeLayout.f) == g.Top && newTop < swipeLayout.getPaddingTop()) {
                    newTop = swipeLayout.getPaddingTop();
                } else if (swipeLayout.i.get(swipeLayout.f) == g.Bottom && newTop > swipeLayout.getPaddingTop()) {
                    newTop = swipeLayout.getPaddingTop();
                }
                // Sized from the layout's measured size, not from the surface's own size.
                swipeLayout.getSurfaceView().layout(newLeft, newTop, newLeft + swipeLayout.getMeasuredWidth(), newTop + swipeLayout.getMeasuredHeight());
            }
        }

        // b and a both receive the bounds captured at the top of this method.
        swipeLayout.b(evLeft, evTop, evRight, evBottom);
        swipeLayout.a(evLeft, evTop, dx, dy);

        this.swipeLayout.invalidate();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // Both ranges return h. With h at 0, neither axis passes ViewDragHelper's slop check, so
        // no drag starts.
        return swipeLayout.h;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return swipeLayout.h;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // A child that is neither the surface nor the bottom view at f keeps the requested left.
        int newLeft = left;
        if (child == swipeLayout.getSurfaceView()) {
            // On Left the surface may go up to h right of paddingLeft, and on Right up to h left
            // of it. With paddingLeft 0, h 200 and Left, 250 gives 200 and -30 gives 0.
            switch (swipeLayout.i.get(swipeLayout.f)) {
                case Top:
                case Bottom:
                    newLeft = swipeLayout.getPaddingLeft();
                    break;
                case Left:
                    if (left < swipeLayout.getPaddingLeft())
                        newLeft = swipeLayout.getPaddingLeft();
                    else if (left > swipeLayout.getPaddingLeft() + swipeLayout.h)
                        newLeft = swipeLayout.getPaddingLeft() + swipeLayout.h;
                    break;
                case Right:
                    if (left > swipeLayout.getPaddingLeft())
                        newLeft = swipeLayout.getPaddingLeft();
                    else if (left < swipeLayout.getPaddingLeft() - swipeLayout.h)
                        newLeft = swipeLayout.getPaddingLeft() - swipeLayout.h;
                    break;
            }
        } else {
            if (swipeLayout.getBottomViews().get(swipeLayout.f) == child) {
                switch (swipeLayout.i.get(swipeLayout.f)) {
                    case Top:
                    case Bottom:
                        newLeft = swipeLayout.getPaddingLeft();
                        break;
                    case Left:
                        // The bottom view is clamped only in PullOut. In LayDown its left passes
                        // through, and onViewPositionChanged lays it back at its rect.
                        if (swipeLayout.j_2 == j.PullOut) {
                            if (left > swipeLayout.getPaddingLeft()) newLeft = swipeLayout.getPaddingLeft();
                        }
                        break;
                    case Right:
                        if (swipeLayout.j_2 == j.PullOut) {
                            // Bounded by measured width minus h, not by padding. With width 1080
                            // and h 200, it cannot go left of 880.
                            if (left < swipeLayout.getMeasuredWidth() - swipeLayout.h)
                                newLeft = swipeLayout.getMeasuredWidth() - swipeLayout.h;
                        }
                        break;
                }
            }
        }
        return newLeft;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int newTop = top;
        // Mirrors the horizontal clamp: on Top the surface may go up to h below paddingTop, on
        // Bottom up to h above it.
        if (child == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.i.get(swipeLayout.f)) {
                case Left:
                case Right:
                    newTop = swipeLayout.getPaddingTop();
                    break;
                case Top:
                    if (top < swipeLayout.getPaddingTop())
                        newTop = swipeLayout.getPaddingTop();
                    else if (top > swipeLayout.getPaddingTop() + swipeLayout.h)
                        newTop = swipeLayout.getPaddingTop() + swipeLayout.h;
                    break;
                case Bottom:
                    if (top < swipeLayout.getPaddingTop() - swipeLayout.h)
                        newTop = swipeLayout.getPaddingTop() - swipeLayout.h;
                    else if (top > swipeLayout.getPaddingTop())
                        newTop = swipeLayout.getPaddingTop();
                    break;
            }
        } else {
            // Every non-surface child comes here, not only the bottom view at index f.
            switch (swipeLayout.i.get(swipeLayout.f)) {
                case Left:
                case Right:
                    newTop = swipeLayout.getPaddingTop();
                    break;
                case Top:
                    if (swipeLayout.j_2 == j.PullOut) {
                        if (top > swipeLayout.getPaddingTop()) newTop = swipeLayout.getPaddingTop();
                    } else {
                        // In LayDown the limits test the surface's top plus dy, since the surface
                        // is what moves. Inside the range, the requested top is kept.
                        if (swipeLayout.getSurfaceView().getTop() + dy < swipeLayout.getPaddingTop())
                            newTop = swipeLayout.getPaddingTop();
                        else if (swipeLayout.getSurfaceView().getTop() + dy > swipeLayout.getPaddingTop() + swipeLayout.h)
                            newTop = swipeLayout.getPaddingTop() + swipeLayout.h;
                    }
                    break;
                case Bottom:
                    if (swipeLayout.j_2 == j.PullOut) {
                        if (top < swipeLayout.getMeasuredHeight() - swipeLayout.h)
                            newTop = swipeLayout.getMeasuredHeight() - swipeLayout.h;
                    } else {
                        if (swipeLayout.getSurfaceView().getTop() + dy >= swipeLayout.getPaddingTop())
                            newTop = swipeLayout.getPaddingTop();
                        else if (swipeLayout.getSurfaceView().getTop() + dy <= swipeLayout.getPaddingTop() - swipeLayout.h)
                            newTop = swipeLayout.getPaddingTop() - swipeLayout.h;
                    }
                    break;
            }
        }
        return newTop;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // touchBlocked is set whenever a parent AdapterView exists, before the child is checked.
        AdapterView parentAdapterView = swipeLayout.getParentAdapterView();
        if (parentAdapterView != null) {
            // 拖拽开始后拦截父AdapterView的触摸事件
            parentAdapterView.setOnTouchListener(new BlockingTouchListener(this));
            touchBlocked = true;
        }
        // Only the surface and the bottom views can be captured.
        return child == swipeLayout.getSurfaceView() || swipeLayout.getBottomViews().contains(child);
    }
}
