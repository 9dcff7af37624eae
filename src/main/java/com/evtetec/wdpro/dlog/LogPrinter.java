package com.evtetec.wdpro.dlog;

/**
 * Provides Logging methods.
 */
interface LogPrinter {
    /**
     * Logs verbose messages.
     *
     * @param message
     *            String that can be formatted
     * @param args
     *            additional formatting arguments
     * @return the number of bytes written
     */
    int v(String message, Object... args);

    /**
     * Logs debugging messages.
     *
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int d(String format, Object... args);

    /**
     * Logs debugging messages.
     *
     * @param exception
     *            throwable exception
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int d(Throwable exception, String format, Object... args);

    /**
     * Logs info messages.
     *
     * @param exception
     *            throwable exception
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int i(Throwable exception, String format, Object... args);

    /**
     * Logs info messages.
     *
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int i(String format, Object... args);

    /**
     * Logs warn messages.
     *
     * @param exception
     *            throwable exception
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int w(Throwable exception, String format, Object... args);

    /**
     * Logs warn messages.
     *
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int w(String format, Object... args);

    /**
     * Logs error messages.
     *
     * @param exception
     *            throwable exception
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int e(Throwable exception, String format, Object... args);

    /**
     * Logs error messages.
     *
     * @param format
     *            String that can be formatted
     * @param args
     *            arguments for formatting
     * @return the number of bytes written
     */
    int e(String format, Object... args);

    /**
     * Indicates if debug messages should be shown.
     *
     * @return true if debug level is enabled, false otherwise
     */
    boolean isDebugEnabled();

    /**
     * Gets the corresponding String representation of the log level.
     *
     * @param logLevel
     *            the log level
     * @return the String representation of the log level
     */
    String logLevelToString(int logLevel);

    /**
     * Gets the int representation of the log level used by Android's {@code Log} class, specified as the
     * String log level name.
     *
     * @param logLevel
     *            String log level ("ERROR", "WARN", "INFO", etc.)
     * @return the int representation
     */
    int stringToLogLevel(String logLevel);

    /**
     * Sets the minimum logging level as its int value, see {@link #stringToLogLevel(String)}.
     *
     * @param level
     *            the log level
     */
    void setLoggingLevel(int level);
}
