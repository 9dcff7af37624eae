/*
 * Click listener base that passes a click on to onDebouncedClick only when its own ClickDebouncer
 * allows it, with a one-second default interval.
 */
package com.evtetec.wdpro.support.views;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final int DEFAULT_MINIMUM_INTERVAL = 1000; // In milliseconds

    /**
     * Each listener instance owns one debouncer, so views that share a listener also share its
     * per-view timing map.
     */
    private ClickDebouncer debounceClick;

    protected DebouncedClickListener(long minimumInterval) {
        debounceClick = new ClickDebouncer(minimumInterval);
    }

    protected DebouncedClickListener() {
        this(DEFAULT_MINIMUM_INTERVAL);
    }

    @Override
    public void onClick(final View v) {
        if (debounceClick.isClickAllowed(v)){
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(final View v);

}
