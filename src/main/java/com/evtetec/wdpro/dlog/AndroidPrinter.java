/*
 * Writes formatted messages to the Android log and drops any call whose level is below the
 * instance's minimum level; the Throwable variants also append the stack trace. Each public
 * logging method checks the level, formats its arguments, then hands the text to println, which
 * builds the tag and message for Log.println and returns its byte count. A filtered call returns
 * 0. The static init derives a tag shared by all instances from the package name and passes
 * VERBOSE for debuggable builds or INFO otherwise to DLog. At DEBUG or below, tags also carry a
 * stack frame's file and line, and messages carry the thread name.
 */
package com.evtetec.wdpro.dlog;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Initializes {@code DLog} and provides basic configurations.
 */
public final class AndroidPrinter implements LogPrinter {

    /**
     * Shared by all instances. It stays empty until init gets the package info, then holds the
     * upper-cased package name.
     */
    private static String tag = "";

    /**
     * Two-way map between Android's numeric levels and their names, so both directions can be
     * looked up. It is made immutable once filled.
     */
    private static final BiMap<Integer, String> LEVELS;

    static {
        BiMap<Integer, String> m = HashBiMap.create();
        m.put(Log.ASSERT, "ASSERT");
        m.put(Log.DEBUG, "DEBUG");
        m.put(Log.ERROR, "ERROR");
        m.put(Log.INFO, "INFO");
        m.put(Log.VERBOSE, "VERBOSE");
        m.put(Log.WARN, "WARN");
        LEVELS = ImmutableBiMap.copyOf(m);
    }

    /**
     * Each instance starts at VERBOSE, so everything is written until setLoggingLevel raises the
     * minimum.
     */
    private int minimumLogLevel = Log.VERBOSE;

    AndroidPrinter() {

    }

    public static void init(Application application) {
        Preconditions.checkNotNull(application, "Context cannot be null");
        int logLevel;
        try {
            final String packageName = application.getPackageName();
            final PackageManager packageManager = application.getPackageManager();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

            // Debuggable builds log from VERBOSE up, and all other builds from INFO up.
            logLevel = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? LEVELS.inverse().get(
                    "VERBOSE") : LEVELS.inverse().get("INFO");
            // Locale.US keeps the upper-casing independent of the device language.
            tag = packageName.toUpperCase(Locale.US);
            DLog.d("Configuring Logging, minimum log level is %s", DLog.logLevelToString(logLevel));
        } catch (PackageManager.NameNotFoundException e) {
            // tag will be just "", and level will be INFO
            logLevel = LEVELS.inverse().get("INFO");
            Log.e(tag, "Error configuring logger, default level will be used", e);
        }
        // Runs on both paths, so a failed package lookup still leaves the level at INFO.
        DLog.setLoggingLevel(logLevel);
    }

    @Override
    public int v(String msg, Object... args) {
        // Android levels rise from VERBOSE to ASSERT, so a larger minimum lets fewer messages
        // through. For example, with INFO as the minimum, d() finds INFO > DEBUG and returns 0
        // without writing.
        if (getLoggingLevel() > Log.VERBOSE) {
            return 0;
        }

        return println(Log.VERBOSE, formatArgs(msg, args));
    }

    @Override
    public int d(String msg, Object... args) {
        if (getLoggingLevel() > Log.DEBUG) {
            return 0;
        }

        return println(Log.DEBUG, formatArgs(msg, args));
    }

    @Override
    public int d(Throwable exception, String msg, Object... args) {
        if (getLoggingLevel() > Log.DEBUG) {
            return 0;
        }

        // A null exception adds only the newline, because getStackTraceString returns an empty
        // string for it.
        final String fullMessage = formatArgs(msg, args) + "\n" + getStackTraceString(exception);
        return println(Log.DEBUG, fullMessage);
    }

    @Override
    public int i(Throwable exception, String msg, Object... args) {
        if (getLoggingLevel() > Log.INFO) {
            return 0;
        }

        final String fullMessage = formatArgs(msg, args) + "\n" + getStackTraceString(exception);
        return println(Log.INFO, fullMessage);
    }

    @Override
    public int i(String msg, Object... args) {
        if (getLoggingLevel() > Log.INFO) {
            return 0;
        }

        return println(Log.INFO, formatArgs(msg, args));
    }

    @Override
    public int w(Throwable exception, String msg, Object... args) {
        if (getLoggingLevel() > Log.WARN) {
            return 0;
        }

        final String fullMessage = formatArgs(msg, args) + "\n" + getStackTraceString(exception);
        return println(Log.WARN, fullMessage);
    }

    @Override
    public int w(String msg, Object... args) {
        if (getLoggingLevel() > Log.WARN) {
            return 0;
        }

        return println(Log.WARN, formatArgs(msg, args));
    }

    @Override
    public int e(Throwable exception, String msg, Object... args) {
        if (getLoggingLevel() > Log.ERROR) {
            return 0;
        }

        final String fullMessage = formatArgs(msg, args) + "\n" + getStackTraceString(exception);
        return println(Log.ERROR, fullMessage);
    }

    @Override
    public int e(String msg, Object... args) {
        if (getLoggingLevel() > Log.ERROR) {
            return 0;
        }

        return println(Log.ERROR, formatArgs(msg, args));
    }

    @Override
    public boolean isDebugEnabled() {
        // True only for VERBOSE and DEBUG minimums.
        return getLoggingLevel() <= Log.DEBUG;
    }

    @Override
    public String logLevelToString(int logLevel) {
        // Returns null for any number that is not one of the six mapped levels.
        return LEVELS.get(logLevel);
    }

    @Override
    public int stringToLogLevel(String logLevel) {
        // An unknown name yields null from the inverse map, which then fails when unboxed to int.
        return LEVELS.inverse().get(logLevel);
    }

    public int getLoggingLevel() {
        return minimumLogLevel;
    }

    @Override
    public void setLoggingLevel(int minimumLogLevel) {
        this.minimumLogLevel = minimumLogLevel;
    }

    private int println(int logLevel, String msg) {
        // The tag and message are rebuilt on every call, so both follow the current minimum level.
        return Log.println(logLevel, getTag(), processMessage(msg));
    }

    private String processMessage(String message) {
        // At DEBUG or below the thread name comes first, e.g. "main Loaded 3 items".
        return getLoggingLevel() <= Log.DEBUG ?
                String.format("%s %s", Thread.currentThread().getName(), message) :
                message;
    }

    private String getTag() {
        String tag = AndroidPrinter.tag;
        if (getLoggingLevel() <= Log.DEBUG) {
            // Reads a fixed depth in the current thread's stack, so adding or removing a method
            // between the logging caller and here changes which frame is reported.
            final StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[6];
            // Produces tags such as "COM.EXAMPLE.APP/Foo.java:42".
            tag = String.format("%s/%s:%s", AndroidPrinter.tag, stackTraceElement.getFileName(),
                    stackTraceElement.getLineNumber());
        }
        return tag;
    }

    private String formatArgs(String msg, Object... args) {
        // With an empty argument array the message is returned as is, so a literal '%' as in
        // "100%" is not parsed as format syntax.
        if (args != null && args.length == 0) {
            return msg; // avoiding format if args array length == 0
        }
        return String.format(msg, args);
    }

    /**
     * Returns the stack trace of a throwable as a String. Derived from
     * {@link Throwable#printStackTrace()}.
     */
    private static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter writer = new PrintWriter(stringWriter);
        throwable.printStackTrace(writer);
        return stringWriter.toString();
    }

}
