/*
 * Shared string constants for the logging package: error category names, error codes, keys for
 * stored identifiers and a timestamp pattern, all exposed as implicit static fields of an
 * annotated interface.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
public interface DIDLogConstants {
    /**
     * Seven category names; the values of ERROR_UNKNOWN_CATEGORY and
     * ERROR_FAILURE_BY_DESIGN_CATEGORY also appear here, so changing one of those strings without
     * the array makes them disagree.
     */
    public static final String[] ERROR_CATEGORY_SEVERITY = {"GC_CODE_OR_CONFIG_ERROR", "SYSTEM_UNAVAILABLE", "UNKNOWN_ERROR", "FAILURE_BY_DESIGN", "FAILURE_CONTACT_CSR", "ACTIONABLE_INPUT", "ADVISORY"};
    public static final String LOG_GO_COM = "telemetry.example";

    public static final String NEW_RELIC_INSIGHT_LOGGER = "newrelic";
    public static final String DID_ANON_SWID = "did.anonSwid";
    public static final String NEWRELIC_UUID_PARAM = "did.newrelic.uuid";
    public static final String ERROR_USER_CANCELLED = "USER_CANCELLED";
    public static final String ERROR_WEAK_REFERENCE_MISSING = "WEAK_REFERENCE_MISSING";
    public static final String ERROR_LOGGING_CONTEXT_FAILURE = "LOGGING_CONTEXT_FAILURE";
    public static final String ERROR_BROWSER_LAUNCH_FAILURE = "BROWSER_LAUNCH_FAILURE";
    public static final String ERROR_UNKNOWN_CATEGORY = "UNKNOWN_ERROR";
    public static final String ERROR_FAILURE_BY_DESIGN_CATEGORY = "FAILURE_BY_DESIGN";
    public static final String NOT_LOGGED_IN = "NOT_LOGGED_IN";

    /**
     * The Z is quoted, so it prints as a literal letter; the pattern does no zone conversion, and
     * the formatter's time zone decides which instant the text shows.
     */
    public static final String LOG_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DISNEY_ID_STORAGE = "DisneyID";
}
