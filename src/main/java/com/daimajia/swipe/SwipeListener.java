/*
 * Told by DragCallback when the user lets go of a dragged SwipeLayout, with the release velocity.
 */
package com.daimajia.swipe;

public interface SwipeListener {
    void onHandRelease(SwipeLayout layout, float xvel, float yvel);
}
