package com.evtetec.messaging.mobile.android.lib.util;

import android.util.Log;

/**
 * The messaging library's log: API calls and status at debug level, warnings and errors at their
 * own levels, all under one tag. A message with arguments is a String.format pattern.
 */
public class UmLog {
    private static final String TAG = "UM Lib";

    /**
     * Log levels that a messaging configuration names (UmConfiguration.getLogLevel), from FULL to
     * NONE.
     */
    public enum LogLevel {
        FULL,
        INFO,
        WARN,
        ERROR,
        NONE
    }

    public static void apiCall(String apiName) {
        Log.d(TAG, "API call: " + apiName);
    }

    public static void status(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void warning(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
