/*
 * Forwards verbose, debug and error messages to android.util.Log, with the same prefix on each
 * tag.
 */
package com.evtetec.dtss.unid;

import android.util.Log;

/**
 * The UNID library's log, under "UNID:" + tag.
 */
final class LogUtil {
    private static final String TAG_PREFIX = "UNID:";

    /**
     * Private, so the class serves only its static helpers.
     */
    private LogUtil() {
    }

    static void v(String tag, String message) {
        Log.v(TAG_PREFIX + tag, message);
    }

    static void d(String tag, String message) {
        Log.d(TAG_PREFIX + tag, message);
    }

    static void e(String tag, String message) {
        Log.e(TAG_PREFIX + tag, message);
    }
}
