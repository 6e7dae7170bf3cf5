/*
 * SwipeLayout: dragging the surface reveals the bottom view; on release it settles open or
 * closed.
 */
package com.daimajia.swipe;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwipeLayoutTest {

    private SwipeLayout layout;

    /** Drags the surface from x 290 to x, holds still, lets go and lets it settle. */
    private void drag(int x) {
        long t = SystemClock.uptimeMillis();
        // The touch starts at x 290, near the surface's right edge. Ten moves then walk to x in
        // equal integer steps, which is 290 - 14 * step for drag(150).
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 290, 50, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE,
                    290 + (x - 290) * step / 10, 50, 0));
        }
        // A last move at the same x comes half a second later, then the release, so the finger
        // pauses before lifting.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, 50, 0));
        // Runs the main-looper tasks due within the next second, then calls computeScroll once
        // more before the positions are read.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        layout.computeScroll();
    }

    @Test
    public void dragRevealsTheBottomViewAndSettles() {
        layout = new SwipeLayout(RuntimeEnvironment.getApplication());
        View bottom = new FrameLayout(layout.getContext());
        layout.addView(bottom, new FrameLayout.LayoutParams(100, 100, Gravity.RIGHT));
        View surface = new FrameLayout(layout.getContext());
        layout.addView(surface, new FrameLayout.LayoutParams(300, 100));
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 100);
        // With right gravity, the 100-wide bottom view starts at 300, the surface's right edge,
        // outside the layout.
        assertEquals(300, bottom.getLeft());

        // A 30-pixel drag is undone: the surface goes back to 0 and the bottom view stays at 300.
        drag(260);
        assertEquals(0, surface.getLeft());
        assertEquals(300, bottom.getLeft());

        // A 140-pixel drag, more than the bottom view's width, settles open by exactly that width:
        // the surface at -100 and the bottom view at 200.
        drag(150);
        assertEquals(-100, surface.getLeft());
        assertEquals(200, bottom.getLeft());
    }
}
