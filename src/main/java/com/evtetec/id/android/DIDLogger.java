/*
 * Each method is a static pass-through to android.util.Log that adds the prefix to the tag. The
 * verbose, debug, info and warn methods first call enabled, which compares the numeric DIDLogLevel
 * values and reads the level from DIDSessionConfig on every call, so a level change takes effect
 * at once.
 */
package com.evtetec.id.android;

import android.util.Log;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The SDK's log: writes to the Android log under "OneID:" + tag, each level only when the
 * configured DIDLogLevel is at least as verbose. Errors, exceptions and wtf are always written.
 */
@DIDInternalElement
public final class DIDLogger {
    /**
     * Every tag, filtered or not, gets this prefix, so filtering logcat by it shows all of the
     * SDK's output.
     */
    private static final String TAG_PREFIX = "OneID:";

    private DIDLogger() {
    }

    /**
     * A larger configured value means more output: a message passes when its level's value is at
     * most the configured one, e.g. were the configured value 3, levels valued 3 or less would
     * pass and 4 would not.
     */
    private static boolean enabled(DIDLogLevel level) {
        return DIDSessionConfig.getLogLevel().getValue() >= level.getValue();
    }

    public static void v(String tag, String message) {
        if (enabled(DIDLogLevel.DID_LOG_LEVEL_TRACE)) {
            Log.v(TAG_PREFIX + tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled(DIDLogLevel.DID_LOG_LEVEL_DEBUG)) {
            Log.d(TAG_PREFIX + tag, message);
        }
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (enabled(DIDLogLevel.DID_LOG_LEVEL_DEBUG)) {
            Log.d(TAG_PREFIX + tag, message, throwable);
        }
    }

    public static void i(String tag, String message) {
        if (enabled(DIDLogLevel.DID_LOG_LEVEL_INFO)) {
            Log.i(TAG_PREFIX + tag, message);
        }
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (enabled(DIDLogLevel.DID_LOG_LEVEL_INFO)) {
            Log.i(TAG_PREFIX + tag, message, throwable);
        }
    }

    public static void w(String tag, String message) {
        if (enabled(DIDLogLevel.DID_LOG_LEVEL_WARN)) {
            Log.w(TAG_PREFIX + tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(TAG_PREFIX + tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(TAG_PREFIX + tag, message, throwable);
    }

    /**
     * Log.wtf may, depending on system settings, report a failure and end the process.
     */
    public static void wtf(String tag, String message) {
        Log.wtf(TAG_PREFIX + tag, message);
    }

    public static void wtf(String tag, String message, Throwable throwable) {
        Log.wtf(TAG_PREFIX + tag, message, throwable);
    }

    /**
     * String.valueOf gives the text "null" when the throwable has no message, so a message string
     * is always passed to Log.e along with the stack trace.
     */
    public static void logException(String tag, Throwable throwable) {
        Log.e(TAG_PREFIX + tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(TAG_PREFIX + tag, message, throwable);
    }
}
