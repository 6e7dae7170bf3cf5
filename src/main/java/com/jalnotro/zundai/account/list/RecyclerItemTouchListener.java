/*
 * Turns taps on RecyclerView children into OnItemClickListener calls. It passes intercepted touch
 * events through a GestureDetector whose listener reports single taps.
 */
package com.jalnotro.zundai.account.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;

    GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Short-circuits: with no child under the point or no listener, the event never reaches
        // the detector, so touches over empty space are not fed to it.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION while the adapter has pending updates.
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }

        // Always false, so the RecyclerView keeps scrolling and children keep receiving touches.
        // For the same reason, onTouchEvent is never called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
