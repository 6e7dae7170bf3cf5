/*
 * A FrameLayout whose last child (the surface) can be dragged aside to reveal the child under it
 * (the bottom view). Touches go to a ViewDragHelper with DragCallback and to a GestureDetector with
 * SwipeGestureListener; on release the surface settles open or closed. Each bottom view opens from
 * the edge its layout_gravity names (left, top or bottom; otherwise right).
 */
package com.daimajia.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * Release listeners.
     */
    List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();

    /**
     * Show mode.
     */
    ShowMode showMode = ShowMode.PullOut;

    /**
     * Drag edge of each bottom view, by index; filled in onLayout.
     */
    List<DragEdge> dragEdges = new ArrayList<DragEdge>();

    /**
     * Index of the bottom view being revealed; always the first.
     */
    int currentDirectionIndex = 0;

    /**
     * Drag distance: the current bottom view's width (Left, Right) or height (Top, Bottom).
     */
    int dragDistance = 0;

    /**
     * Double-tap listener, or null.
     */
    DoubleTapListener doubleTapListener;

    private boolean opened = false;

    private final ViewDragHelper dragHelper;

    private final GestureDetector gestureDetector;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    public ViewGroup getSurfaceView() {
        return (ViewGroup) getChildAt(getChildCount() - 1);
    }

    public List<ViewGroup> getBottomViews() {
        List<ViewGroup> views = new ArrayList<ViewGroup>();
        for (int k = 0; k < getChildCount() - 1; k++) {
            views.add((ViewGroup) getChildAt(k));
        }
        return views;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    /**
     * The nearest AdapterView above this layout, or null.
     */
    public AdapterView getParentAdapterView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof AdapterView) {
                return (AdapterView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Swipe event for the surface bounds and the drag delta; this layout has no swipe listeners,
     * so nothing is dispatched.
     */
    void dispatchSwipeEvent(int surfaceLeft, int surfaceTop, int dx, int dy) {
    }

    /**
     * Reveal event for the surface bounds; this layout has no reveal listeners, so nothing is
     * dispatched.
     */
    void dispatchRevealEvent(int left, int top, int right, int bottom) {
    }

    /**
     * Settles after a bottom view is released in LayDown mode.
     */
    void processBottomLayDownMode(float xvel, float yvel) {
        settle(xvel, yvel);
    }

    /**
     * Where the bottom view of this edge lies when open, which in LayDown is where it stays.
     */
    static Rect computeBottomLayDown(SwipeLayout layout, DragEdge edge) {
        return layout.openRect(layout.dragEdges.indexOf(edge));
    }

    /**
     * Settles after the surface is released.
     */
    static void processSurfaceRelease(SwipeLayout layout, float xvel, float yvel) {
        layout.settle(xvel, yvel);
    }

    /**
     * A single tap closes an open layout and clicks a closed one.
     */
    static void handleSingleTap(SwipeLayout layout, MotionEvent e) {
        if (layout.opened) {
            layout.slideTo(false);
        } else {
            layout.performClick();
        }
    }

    /**
     * Settles after a bottom view is released in PullOut mode.
     */
    static void processBottomPullOutRelease(SwipeLayout layout, float xvel, float yvel) {
        layout.settle(xvel, yvel);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Lays the surface out closed, or open when it last settled open; a drag in progress is lost.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        List<ViewGroup> bottomViews = getBottomViews();
        dragEdges.clear();
        for (View view : bottomViews) {
            int gravity = ((LayoutParams) view.getLayoutParams()).gravity;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                dragEdges.add(DragEdge.Left);
            } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                dragEdges.add(DragEdge.Top);
            } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                dragEdges.add(DragEdge.Bottom);
            } else {
                dragEdges.add(DragEdge.Right);
            }
        }
        dragDistance = dragSize(currentDirectionIndex);
        View surface = getSurfaceView();
        int sx = getPaddingLeft() + (opened ? dirX(dragEdges.get(currentDirectionIndex)) * dragDistance : 0);
        int sy = getPaddingTop() + (opened ? dirY(dragEdges.get(currentDirectionIndex)) * dragDistance : 0);
        surface.layout(sx, sy, sx + surface.getMeasuredWidth(), sy + surface.getMeasuredHeight());
        for (int k = 0; k < bottomViews.size(); k++) {
            Rect rect = openRect(k);
            // PullOut keeps a closed bottom view just outside the surface.
            if (showMode == ShowMode.PullOut && !(opened && k == currentDirectionIndex)) {
                rect.offset(-dirX(dragEdges.get(k)) * dragSize(k), -dirY(dragEdges.get(k)) * dragSize(k));
            }
            bottomViews.get(k).layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    private Rect openRect(int index) {
        View view = getBottomViews().get(index);
        int left = getPaddingLeft(), top = getPaddingTop();
        if (dragEdges.get(index) == DragEdge.Right) {
            left += getSurfaceView().getMeasuredWidth() - view.getMeasuredWidth();
        } else if (dragEdges.get(index) == DragEdge.Bottom) {
            top += getSurfaceView().getMeasuredHeight() - view.getMeasuredHeight();
        }
        return new Rect(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    private int dragSize(int index) {
        View view = getBottomViews().get(index);
        return dirX(dragEdges.get(index)) != 0 ? view.getMeasuredWidth() : view.getMeasuredHeight();
    }

    /**
     * The direction the surface moves to open from this edge.
     */
    private static int dirX(DragEdge edge) {
        return edge == DragEdge.Left ? 1 : edge == DragEdge.Right ? -1 : 0;
    }

    private static int dirY(DragEdge edge) {
        return edge == DragEdge.Top ? 1 : edge == DragEdge.Bottom ? -1 : 0;
    }

    /**
     * Opens on a fling towards open, closes on a fling back; without a fling it opens when the
     * surface has moved more than half the drag distance.
     */
    private void settle(float xvel, float yvel) {
        DragEdge edge = dragEdges.get(currentDirectionIndex);
        float velocity = dirX(edge) * xvel + dirY(edge) * yvel;
        int moved = dirX(edge) * (getSurfaceView().getLeft() - getPaddingLeft())
                + dirY(edge) * (getSurfaceView().getTop() - getPaddingTop());
        slideTo(velocity > 0 || (velocity == 0 && moved > dragDistance / 2));
    }

    private void slideTo(boolean open) {
        opened = open;
        int distance = open ? dragDistance : 0;
        if (dragHelper.smoothSlideViewTo(getSurfaceView(), getPaddingLeft() + dirX(dragEdges.get(currentDirectionIndex)) * distance,
                getPaddingTop() + dirY(dragEdges.get(currentDirectionIndex)) * distance)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
