/*
 * Makes the gesture detector report single taps: returning true from onSingleTapUp makes
 * GestureDetector.onTouchEvent return true for a tap's up event.
 */
package com.jalnotro.zundai.account.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerItemTouchListener owner;

    GestureListener(RecyclerItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
