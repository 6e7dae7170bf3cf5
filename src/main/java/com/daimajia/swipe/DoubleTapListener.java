/*
 * Told by SwipeGestureListener of a double tap on a SwipeLayout; surface is true when the tap was
 * not on the current bottom view.
 */
package com.daimajia.swipe;

public interface DoubleTapListener {
    void onDoubleTap(SwipeLayout layout, boolean surface);
}
