/*
 * Debounces clicks with one static timestamp that every caller shares.
 */
package com.caldevia.translate;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public final class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500L;
    // 初始值保证第一次点击总能通过
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * 距上次点击不足 500 毫秒时返回 true
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Only an accepted click moves lastClickTime, so taps at 0, 300 and 600 ms give accepted,
        // rejected, then accepted.
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
