/*
 * Maps one-letter codes to Couchbase Lite log levels. Any code missing from the table, "W"
 * included, falls back to WARNING.
 */
package app.analytics;

import com.couchbase.lite.LogLevel;

import java.util.function.Function;

public class LogLevelParser {
    public static final Function<String, LogLevel> parseLogLevel = s  -> {
        return (LogLevel) EntryMaps.mapOf("V", LogLevel.VERBOSE, "D", LogLevel.DEBUG, "I", LogLevel.INFO, "E", LogLevel.ERROR, "", LogLevel.NONE).getOrDefault(s, LogLevel.WARNING);
    };
}
