/*
 * Installed on the parent AdapterView by DragCallback, it consumes the parent's touches while the
 * shared touchBlocked flag is true and lets them through otherwise.
 */
package com.daimajia.swipe;

import android.view.MotionEvent;
import android.view.View;

class BlockingTouchListener implements View.OnTouchListener {
    final DragCallback dragCallback;

    BlockingTouchListener(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    /**
     * 返回true时拦截父View(ListView)的触摸事件.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return dragCallback.touchBlocked;
    }
}
