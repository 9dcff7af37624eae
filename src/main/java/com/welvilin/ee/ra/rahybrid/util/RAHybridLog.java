/*
 * Thin static wrappers that pass tag, message and optional throwable straight to Android's Log.
 */
package com.welvilin.ee.ra.rahybrid.util;

import android.util.Log;

/**
 * Log of the hybrid web layer.
 */
public final class RAHybridLog {

    /**
     * Private so the class is never instantiated.
     */
    private RAHybridLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
