/*
 * Maps the numeric log levels 0 through 4 to enum constants and back, falling back to the error
 * level for unknown numbers.
 */
package com.evtetec.id.android;

public enum DIDLogLevel {
    DID_LOG_LEVEL_ERROR(0),
    DID_LOG_LEVEL_WARN(1),
    DID_LOG_LEVEL_INFO(2),
    DID_LOG_LEVEL_DEBUG(3),
    DID_LOG_LEVEL_TRACE(4);

    private int logLevel;

    DIDLogLevel(int l) {
        logLevel = l;
    }

    static DIDLogLevel getDefaultLogLevel() {
        return DID_LOG_LEVEL_ERROR;
    }

    /**
     * Does a linear scan over the constants, so getLevel(3) returns DEBUG.
     */
    public static DIDLogLevel getLevel(int l) {
        for (DIDLogLevel lvl : DIDLogLevel.values()) {
            if (lvl.logLevel == l) {
                return lvl;
            }
        }
        // Any number outside 0–4, such as 7 or -1, resolves to ERROR.
        return getDefaultLogLevel();
    }

    public int getValue() {
        return logLevel;
    }

}
