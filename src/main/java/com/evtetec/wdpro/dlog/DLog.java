/*
 * Each method forwards its arguments unchanged to one printer held in a static field and returns
 * the printer's result, so the facade adds no filtering of its own.
 */
package com.evtetec.wdpro.dlog;

/**
 * Static logging facade of the app. Every call goes to one {@link AndroidPrinter}, which
 * {@link AndroidPrinter#init} configures; messages are {@link String#format} patterns.
 */
public final class DLog {

    /**
     * Made once when the class loads and shared by all threads, so a level set through
     * setLoggingLevel stays on this instance for every later call.
     */
    private static final LogPrinter PRINTER = new AndroidPrinter();

    private DLog() {
    }

    public static int v(String msg, Object... args) {
        return PRINTER.v(msg, args);
    }

    public static int d(String msg, Object... args) {
        return PRINTER.d(msg, args);
    }

    /**
     * The throwable comes first so the varargs after the pattern stay format arguments.
     */
    public static int d(Throwable exception, String msg, Object... args) {
        return PRINTER.d(exception, msg, args);
    }

    public static int i(String msg, Object... args) {
        return PRINTER.i(msg, args);
    }

    public static int i(Throwable exception, String msg, Object... args) {
        return PRINTER.i(exception, msg, args);
    }

    public static int w(String msg, Object... args) {
        return PRINTER.w(msg, args);
    }

    public static int w(Throwable exception, String msg, Object... args) {
        return PRINTER.w(exception, msg, args);
    }

    public static int e(String msg, Object... args) {
        return PRINTER.e(msg, args);
    }

    public static int e(Throwable exception, String msg, Object... args) {
        return PRINTER.e(exception, msg, args);
    }

    public static boolean isDebugEnabled() {
        return PRINTER.isDebugEnabled();
    }

    /**
     * These two conversions go opposite ways between level numbers and their names, both as the
     * printer defines them.
     */
    public static String logLevelToString(int logLevel) {
        return PRINTER.logLevelToString(logLevel);
    }

    public static int stringToLogLevel(String logLevel) {
        return PRINTER.stringToLogLevel(logLevel);
    }

    public static void setLoggingLevel(int level) {
        PRINTER.setLoggingLevel(level);
    }
}
