/*
 * Bridges app foreground changes to a DIDTracker: each return to the foreground is logged and
 * triggers trackApplicationDidBecomeActive, while going to the background is only logged.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDForeground;
import com.evtetec.id.android.DIDLogger;

/**
 * Listens for the application's foreground/background changes
 */
class DIDTrackerForegroundListener implements DIDForeground.Listener {

    /**
     * Set once in the constructor; foreground events call into it, so it must not be null.
     */
    final DIDTracker tracker;

    /**
     * Constructor
     * @param tracker - DIDTracker Instance
     */
    DIDTrackerForegroundListener(DIDTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onBecameForeground() {
        DIDLogger.i(DIDTracker.TAG, "The app became foreground.");
        tracker.trackApplicationDidBecomeActive();
    }

    @Override
    public void onBecameBackground() {
        DIDLogger.i(DIDTracker.TAG, "The app went into the background.");
    }
}
