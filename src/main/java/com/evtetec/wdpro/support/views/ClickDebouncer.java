/*
 * Decides for each view whether a click may go ahead. A click passes if the view has no recorded
 * click yet, if more than the minimum interval has passed since its last allowed click, or if
 * accessibility is fully enabled. Each allowed click stores its time in a weak map keyed by view.
 */
package com.evtetec.wdpro.support.views;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import app.media.AccessibilityHelper;

/**
 * Manages clicks per view using a minimum time interval to allow the click to proceed.
 */
public class ClickDebouncer {

    private Map<View, Long> lastClickMap;

    private long minimumInterval;

    public ClickDebouncer(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        lastClickMap = new WeakHashMap<>();
    }

    public boolean isClickAllowed(View view) {
        AccessibilityHelper accessibilityHelper = AccessibilityHelper.getInstance(view.getContext());
        Long lastClick = lastClickMap.get(view);
        long currentTime = SystemClock.uptimeMillis();

        if (lastClick == null) {
            lastClickMap.put(view, currentTime);
            return true;
        }

        // Rejected clicks do not update the stored time, so the interval counts from the last
        // allowed click. With a 1000 ms interval, clicks at 0 and 1000 ms let only the first
        // through, because the gap must be larger than the interval, not equal to it.
        if (currentTime - lastClick > minimumInterval || accessibilityHelper.isFullyEnabled()) {
            lastClickMap.put(view, currentTime);
            return true;
        }

        return false;
    }
}
