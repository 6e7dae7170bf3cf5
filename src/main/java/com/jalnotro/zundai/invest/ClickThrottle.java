/*
 * Global click debounce: isFastClick returns true when less than 1500 ms have passed since the
 * last accepted click.
 */
package com.jalnotro.zundai.invest;

public class ClickThrottle {
    private static long lastClickTime = 0L;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;

        boolean fast = true;
        // A rejected click does not move the timestamp. So tapping every 1000 ms gets every second
        // tap accepted.
        if (timeD < 1500) {
            fast = true;
        } else {
            fast = false;
            lastClickTime = currentTime;
        }

        return fast;
    }

}
