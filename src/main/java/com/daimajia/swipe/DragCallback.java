/*
 * Drives SwipeLayout's drag through ViewDragHelper. tryCaptureView accepts the surface or a bottom
 * view and sets touchBlocked, which BlockingTouchListener reads on each touch of the parent
 * AdapterView. The two clamp methods bound each drag by the edge at currentDirectionIndex, by
 * dragDistance and by padding. onViewPositionChanged moves the other view to match the show mode
 * and dispatches reveal and swipe events. onViewReleased clears touchBlocked and hands the release
 * velocity to SwipeLayout's settle methods. Every method indexes dragEdges or the bottom views
 * with currentDirectionIndex, so that index must be valid before a drag starts.
 */
package com.daimajia.swipe;

import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class DragCallback extends ViewDragHelper.Callback {

    /**
     * 捕获到拖拽时置为true，由BlockingTouchListener拦截父AdapterView的触摸事件.
     */
    boolean touchBlocked = false;

    final SwipeLayout swipeLayout;

    DragCallback(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Clears touchBlocked first so the parent AdapterView gets touches again, then reports the
     * release velocity to every SwipeListener before any settle logic runs. The surface is settled
     * by processSurfaceRelease, and a bottom view by the method for its show mode; any other child
     * or show mode only gets the redraw.
     */
    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        super.onViewReleased(child, xvel, yvel);
        touchBlocked = false;
        for (SwipeListener listener : swipeLayout.swipeListeners) {
            listener.onHandRelease(swipeLayout, xvel, yvel);
        }
        if (child == swipeLayout.getSurfaceView()) {
            SwipeLayout.processSurfaceRelease(swipeLayout, xvel, yvel);
        } else if (swipeLayout.getBottomViews().contains(child)) {
            if (swipeLayout.getShowMode() == ShowMode.PullOut) {
                SwipeLayout.processBottomPullOutRelease(swipeLayout, xvel, yvel);
            }else if(swipeLayout.getShowMode() == ShowMode.LayDown) {
                swipeLayout.processBottomLayDownMode(xvel, yvel);
            }
        }
        swipeLayout.invalidate();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Captured before any relayout below. When the surface itself was dragged these are its
        // new bounds; when a bottom view was dragged, the surface is moved later in this method,
        // so these are its bounds from before this step.
        int evLeft = swipeLayout.getSurfaceView().getLeft(),
                evRight = swipeLayout.getSurfaceView().getRight(),
                evTop = swipeLayout.getSurfaceView().getTop(),
                evBottom = swipeLayout.getSurfaceView().getBottom();

        if (changedView == swipeLayout.getSurfaceView()) {
            // 随着surfaceView的移动,movement主动且'同步地'移动.
            if (swipeLayout.showMode == ShowMode.PullOut) {
                // Only the bottom view at index currentDirectionIndex follows. Left and Right edges
                // shift it by dx, Top and Bottom by dy.
                if (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex) == DragEdge.Left
                        || swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex) == DragEdge.Right) {
                    swipeLayout.getBottomViews().get(swipeLayout.currentDirectionIndex).offsetLeftAndRight(dx);
                } else {
                    swipeLayout.getBottomViews().get(swipeLayout.currentDirectionIndex).offsetTopAndBottom(dy);
                }
            }
        } else if (swipeLayout.getBottomViews().contains(changedView)) {
            // In PullOut the surface follows a dragged bottom view by the same dx and dy, so the
            // two stay joined.
            if (swipeLayout.showMode == ShowMode.PullOut) {
                swipeLayout.getSurfaceView().offsetLeftAndRight(dx);
                swipeLayout.getSurfaceView().offsetTopAndBottom(dy);
            } else {
                // LayDown模式: bottomView固定在原位, surfaceView按偏移量移动, 但不越过原位
                Rect rect = SwipeLayout.computeBottomLayDown(swipeLayout, swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex));
                swipeLayout.getBottomViews().get(swipeLayout.currentDirectionIndex).layout(rect.left, rect.top, rect.right, rect.bottom);
                int newLeft = swipeLayout.getSurfaceView().getLeft() + dx, newTop = swipeLayout.getSurfaceView().getTop() + dy;

                // Only the side toward the closed position is bounded here. For example, on Left
                // with paddingLeft 0, surface left 10 and dx -30, newLeft is -20 and becomes 0.
                if (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex) == DragEdge.Left && newLeft < swipeLayout.getPaddingLeft()) {
                    newLeft = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex) == DragEdge.Right && newLeft > swipeLayout.getPaddingLeft()) {
                    newLeft = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex) == DragEdge.Top && newTop < swipeLayout.getPaddingTop()) {
                    newTop = swipeLayout.getPaddingTop();
                } else if (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex) == DragEdge.Bottom && newTop > swipeLayout.getPaddingTop()) {
                    newTop = swipeLayout.getPaddingTop();
                }
                // The surface is given the SwipeLayout's full measured width and height, not its
                // own measured size.
                swipeLayout.getSurfaceView().layout(newLeft, newTop, newLeft + swipeLayout.getMeasuredWidth(), newTop + swipeLayout.getMeasuredHeight());
            }
        }

        // Both dispatches receive the bounds captured at the top of this method.
        swipeLayout.dispatchRevealEvent(evLeft, evTop, evRight, evBottom);
        swipeLayout.dispatchSwipeEvent(evLeft, evTop, dx, dy);

        this.swipeLayout.invalidate();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // Both ranges return dragDistance. With dragDistance at 0, neither axis passes
        // ViewDragHelper's slop check, so no drag starts.
        return swipeLayout.dragDistance;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return swipeLayout.dragDistance;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // A child that is neither the surface nor the bottom view at currentDirectionIndex keeps the
        // requested left.
        int newLeft = left;
        if (child == swipeLayout.getSurfaceView()) {
            // On Left the surface may go up to dragDistance right of paddingLeft, and on Right up to
            // dragDistance left of it. With paddingLeft 0, dragDistance 200 and Left, 250 gives 200
            // and -30 gives 0.
            switch (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex)) {
                case Top:
                case Bottom:
                    newLeft = swipeLayout.getPaddingLeft();
                    break;
                case Left:
                    if (left < swipeLayout.getPaddingLeft())
                        newLeft = swipeLayout.getPaddingLeft();
                    else if (left > swipeLayout.getPaddingLeft() + swipeLayout.dragDistance)
                        newLeft = swipeLayout.getPaddingLeft() + swipeLayout.dragDistance;
                    break;
                case Right:
                    if (left > swipeLayout.getPaddingLeft())
                        newLeft = swipeLayout.getPaddingLeft();
                    else if (left < swipeLayout.getPaddingLeft() - swipeLayout.dragDistance)
                        newLeft = swipeLayout.getPaddingLeft() - swipeLayout.dragDistance;
                    break;
            }
        } else {
            // Only the bottom view for the current edge is limited, and on Left or Right only in
            // PullOut. In LayDown its left passes through unchanged, and onViewPositionChanged
            // lays it out again.
            if (swipeLayout.getBottomViews().get(swipeLayout.currentDirectionIndex) == child) {
                switch (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex)) {
                    case Top:
                    case Bottom:
                        newLeft = swipeLayout.getPaddingLeft();
                        break;
                    case Left:
                        // The view may not pass right of paddingLeft, and there is no lower bound
                        // here. With paddingLeft 0, left 15 becomes 0 and -50 stays -50.
                        if (swipeLayout.showMode == ShowMode.PullOut) {
                            if (left > swipeLayout.getPaddingLeft()) newLeft = swipeLayout.getPaddingLeft();
                        }
                        break;
                    case Right:
                        if (swipeLayout.showMode == ShowMode.PullOut) {
                            // Bounded by measured width minus dragDistance, not by padding. With
                            // width 1080 and dragDistance 200, it cannot go left of 880.
                            if (left < swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance)
                                newLeft = swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance;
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
        // Mirrors the horizontal clamp: on Top the surface may go up to dragDistance below
        // paddingTop, on Bottom up to dragDistance above it.
        if (child == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex)) {
                case Left:
                case Right:
                    newTop = swipeLayout.getPaddingTop();
                    break;
                case Top:
                    if (top < swipeLayout.getPaddingTop())
                        newTop = swipeLayout.getPaddingTop();
                    else if (top > swipeLayout.getPaddingTop() + swipeLayout.dragDistance)
                        newTop = swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                    break;
                case Bottom:
                    if (top < swipeLayout.getPaddingTop() - swipeLayout.dragDistance)
                        newTop = swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                    else if (top > swipeLayout.getPaddingTop())
                        newTop = swipeLayout.getPaddingTop();
                    break;
            }
        } else {
            // Every non-surface child comes here, not only the bottom view at index
            // currentDirectionIndex.
            switch (swipeLayout.dragEdges.get(swipeLayout.currentDirectionIndex)) {
                case Left:
                case Right:
                    newTop = swipeLayout.getPaddingTop();
                    break;
                case Top:
                    if (swipeLayout.showMode == ShowMode.PullOut) {
                        if (top > swipeLayout.getPaddingTop()) newTop = swipeLayout.getPaddingTop();
                    } else {
                        // LayDown tests the surface's top plus dy rather than the requested top,
                        // and it replaces top only when that sum is out of range. With paddingTop
                        // 0 and dragDistance 200, surface top 190 and dy 20 give 210, so newTop is
                        // 200.
                        if (swipeLayout.getSurfaceView().getTop() + dy < swipeLayout.getPaddingTop())
                            newTop = swipeLayout.getPaddingTop();
                        else if (swipeLayout.getSurfaceView().getTop() + dy > swipeLayout.getPaddingTop() + swipeLayout.dragDistance)
                            newTop = swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                    }
                    break;
                case Bottom:
                    if (swipeLayout.showMode == ShowMode.PullOut) {
                        // PullOut may not go above the measured height minus dragDistance. With
                        // height 1920 and dragDistance 300, top 1500 becomes 1620.
                        if (top < swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance)
                            newTop = swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance;
                    } else {
                        // Both tests are inclusive, so a sum exactly at paddingTop, or at
                        // paddingTop minus dragDistance, is also set to that bound. With
                        // paddingTop 0, surface top -10 and dy 15, the sum is 5, so newTop is 0.
                        if (swipeLayout.getSurfaceView().getTop() + dy >= swipeLayout.getPaddingTop())
                            newTop = swipeLayout.getPaddingTop();
                        else if (swipeLayout.getSurfaceView().getTop() + dy <= swipeLayout.getPaddingTop() - swipeLayout.dragDistance)
                            newTop = swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                    }
                    break;
            }
        }
        return newTop;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Each call installs a new BlockingTouchListener on the parent AdapterView and sets
        // touchBlocked, whether or not the child is then accepted. The listener stays installed;
        // once onViewReleased clears the flag it returns false, and the parent handles touches
        // again.
        AdapterView parentAdapterView = swipeLayout.getParentAdapterView();
        if (parentAdapterView != null) {
            // 拖拽开始后拦截父AdapterView的触摸事件
            parentAdapterView.setOnTouchListener(new BlockingTouchListener(this));
            touchBlocked = true;
        }
        // Any bottom view can be captured, not only the one at currentDirectionIndex.
        return child == swipeLayout.getSurfaceView() || swipeLayout.getBottomViews().contains(child);
    }
}
