/*
 * Turns gestures on a SwipeLayout into callbacks. Taps go to SwipeLayout.handleSingleTap, double
 * taps go to doubleTapListener along with whether the surface was hit, and long presses go to
 * performLongClick. onDown returns true so the detector keeps receiving the rest of the gesture.
 */
package com.daimajia.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeLayout swipeLayout;

    SwipeGestureListener(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (swipeLayout.doubleTapListener != null) {
            ViewGroup target = swipeLayout.getBottomViews().get(swipeLayout.currentDirectionIndex);
            ViewGroup surfaceView = swipeLayout.getSurfaceView();

            // The bounds tests are strict, so a point on the border of the current bottom view,
            // such as x equal to target.getLeft(), counts as the surface. So does every point
            // outside that bottom view.
            if (!(e.getX() > target.getLeft() && e.getX() < target.getRight()
                    && e.getY() > target.getTop() && e.getY() < target.getBottom())) {
                target = surfaceView;
            }
            // 点击落在surfaceView上时为true
            swipeLayout.doubleTapListener.onDoubleTap(swipeLayout, target == surfaceView);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Without doubleTapListener, a tap is handled at tap-up with no double-tap wait. With
        // doubleTapListener set, it waits for onSingleTapConfirmed so a double tap does not also
        // fire it.
        if (swipeLayout.doubleTapListener == null) {
            SwipeLayout.handleSingleTap(swipeLayout, e);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (swipeLayout.doubleTapListener != null) {
            SwipeLayout.handleSingleTap(swipeLayout, e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        swipeLayout.performLongClick();
    }
}
