package com.evtetec.dtss.unid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Wrapper class around Android {@link SharedPreferences}. Used to persist information associated with
 * {@link UnauthenticatedId#fetchNewId(Context)}. Provides setter/getter methods to access and save relevant data.
 */
final class UnauthenticatedIdPrefs {
    /** Default logging tag */
    private static final String TAG = "UnauthenticatedIdPrefs";

    /** Shared preferences file key */
    static final String PREFERENCE_FILE_KEY = "UNID_PREFS";

    /** {@link SharedPreferences} key name that maps to the UNID JSON payload transmitted to the WebService.
     * See {@link UnauthenticatedId#asJson(Context)}*/
    private static final String PAYLOAD = "JSON_PAYLOAD_TO_WS";
    /** {@link SharedPreferences} key name that maps to the time in milliseconds of the last
     * successful submission to the WebService*/
    private static final String SUBMITTED = "SUBMITTED_TO_WS";
    /** {@link SharedPreferences} key for retaining the GSON serializable object version number. */
    private static final String VERSION = "GSON_OBJ_VER";
    /** {@link SharedPreferences} key name that maps to the success retry duration time in milliseconds. */
    private static final String SUCCESS_RETRY = "SUCCESS_RETRY_DURATION_MS";
    /** {@link SharedPreferences} key that maps to the fail retry duration time in milliseconds. */
    private static final String FAILED_RETRY = "FAILED_RETRY_DURATION_MS";
    /** {@link SharedPreferences} key for unauthenticated TEST webservice endpoint for the current
     * {@link UnauthenticatedId#clientId}*/
    private static final String TEST_ENDPOINT = "UNID_TEST_ENDPOINT_WS";
    /** {@link SharedPreferences} key for the unique identifier for the application installation. */
    private static final String INSTALL_ID = "UNID_INSTALL_ID";

    /** Holds the current backed {@link UnauthenticatedId#asJson(Context)} payload that is transmitted to the
     * WebService. */
    private String jsonPayload;
    /** See {@link UnauthenticatedId#GSON_OBJ_VER} */
    private String version;
    /** The last successful submission time in milliseconds from the WebService. */
    private long submittedAt;
    /** The last successful retry duration in milliseconds from the WebService. */
    private long successRetryDurationMs;
    /** The last failed retry duration in milliseconds from the WebService. */
    private long failedRetryDurationMs;

    /** Default success retry duration in milliseconds. */
    static final long SUCCESS_RETRY_DURATION_MS = 1000 * 60 * 60 * 20;    // 20 hours
    /** Default failed retry duration in milliseconds. */
    private static final long FAILED_RETRY_DURATION_MS = 1000 * 30;        // 30 seconds
    /** Default value indicating an unknown object version from online-service. */
    static final String DEFAULT_VERSION = "UNKNOWN";

    /**
     * Private file UNID_PREFS. Every key in this class lives there, including the install id.
     */
    private final SharedPreferences sharedPref;

    /**
     * Reads all cached values at once, so the getters reflect the file as of construction or the
     * last readPrefs or writePrefs.
     */
    UnauthenticatedIdPrefs(final Context context) {

        Objects.requireNonNull(context, "Android Context for UnauthenticatedIdPrefs cannot be null");

        // Instantiate shared preferences
        this.sharedPref = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);

        // Read shared preferences file
        readPrefs();
    }

    /**
     * Clears the saved shared preferences (except for the persistent installId value) if the input {@param version}
     * doesn't match the internally stored version.
     *
     * @param version The version to use to check against the stored version.
     * @return true if the passed in version didn't match what was stored, false otherwise.
     */
    final boolean clearIfMismatch(final String version){
        // check for SharedPrefs match up
        if (version != null && !version.trim().equals("")) {
            // Reads again first so the comparison uses the stored version. A missing version key
            // reads as DEFAULT_VERSION, so an empty file counts as a mismatch for any real
            // version. Null or blank input never clears anything.
            readPrefs();
            if (this.version == null || !this.version.trim().equals(version.trim())) {
                String msg = "SharedPref version mismatch " + version + " vs SharedPrefs " + this.version;
                msg = "Deleted shared prefs version: " + version;


                SharedPreferences.Editor editor = sharedPref.edit();
                // Every key except INSTALL_ID is removed, so the install id outlives version
                // changes. The in-memory fields keep their old values until readPrefs runs again.
                for (Map.Entry<String, ?> e : sharedPref.getAll().entrySet()) {
                    String key = e.getKey();
                    if (!key.equals(INSTALL_ID)) {
                        editor.remove(key);
                    }
                    editor.apply();
                }
                return true;
            }
        }

        return false;
    }

    /* Getter methods */

    /**
     * Returns the failed retry duration time in milliseconds.
     * @return The failed retry duration time in milliseconds.
     */
    public long getFailedRetryDurationMs() {
        return failedRetryDurationMs;
    }

    /**
     * Returns the install id for the calling application. If not previously set, a new id will be
     * generated.
     * @return The caller's installation id
     */
    public String getInstallID() {
        // The id is created once on first request and reused after that, because clearIfMismatch
        // never removes this key.
        String uuid = sharedPref.getString(INSTALL_ID, null);
        if (uuid == null) {
            // Generate a new UUID if one does not exist
            uuid = UUID.randomUUID().toString();
            sharedPref.edit().putString(INSTALL_ID, uuid).apply();
        }
        return uuid;
    }

    /**
     * Returns the JSON payload used in the calling application. If not previously set, null will be returned.
     * @return The payload used in the calling application.
     */
    public String getJsonPayload() {
        return jsonPayload;
    }

    /**
     * Returns the submitted time.
     * @return The submitted time.
     */
    public long getSubmitted() {
        return submittedAt;
    }

    /**
     * Returns the success retry duration time in milliseconds.
     * @return The success retry duration time in milliseconds.
     */
    public long getSuccessRetryDurationMs() {
        return successRetryDurationMs;
    }

    /**
     * Returns the version used in the calling application. If not previously set, {@link #DEFAULT_VERSION} will
     * be returned.
     * @return The version used in the calling application.
     */
    public String getVersion() {
        return version;
    }

    /* Setter methods */
    /**
     * Reads the SharedPreferences file specified for this application.
     * 
     * @return True if the prefs are valid, false otherwise.
     */
    final boolean readPrefs() {
        // Defaults when keys are missing: version UNKNOWN, submittedAt -1, payload null, success
        // retry 72,000,000 ms (20 hours), failed retry 30,000 ms (30 seconds).
        version = sharedPref.getString(VERSION, DEFAULT_VERSION);
        submittedAt = sharedPref.getLong(SUBMITTED, -1);
        jsonPayload = sharedPref.getString(PAYLOAD, null);

        successRetryDurationMs = sharedPref.getLong(SUCCESS_RETRY, SUCCESS_RETRY_DURATION_MS);
        failedRetryDurationMs = sharedPref.getLong(FAILED_RETRY, FAILED_RETRY_DURATION_MS);
        final String msg = "SharedPrefs read \n" + this.toString();
        // Valid only when a positive submission time and a payload are both stored. The defaults
        // -1 and null both fail this test.
        return (submittedAt > 0 && jsonPayload != null);
    }

    /**
     * Returns a string representing this {@link UnauthenticatedIdPrefs} object.
     * @return The string representing this {@link UnauthenticatedIdPrefs} object.
     */
    @Override
    public String toString() {
        // With nothing submitted, submittedAt is -1, which prints as one millisecond before the
        // epoch.
        return
                "Version: " + this.version + "\n" +
                        "SuccessRetryDurMS: " + successRetryDurationMs + "\n" +
                        "FailedRetryDurMS: " + failedRetryDurationMs + "\n" +
                        "LastSuccessSubmission: " + new Date(submittedAt) + "\n" +
                        "LastSuccessJSON: " + jsonPayload;
    }

    /**
     * Attempts to write a new set of SharedPrefs if the input parameters are valid (i.e. time > 0, payload not empty).
     * 
     * @param submittedAt The last submitted time of the UNID to the WebService in milliseconds.
     * @param jsonPayload The actual JSON payload written to the WebService.
     * @param version The {@link UnauthenticatedId#GSON_OBJ_VER} value representing the internal payload structure
     *                version used in {@link UnauthenticatedId#fromJson(String)}.
     */
    final void writePrefs(final long submittedAt, final String jsonPayload, final String version) {

        // A non-positive time or a null or empty payload skips the whole write, leaving both the
        // fields and the file unchanged.
        if (submittedAt > 0 && !TextUtils.isEmpty(jsonPayload)) {
            this.submittedAt = submittedAt;
            this.jsonPayload = jsonPayload;
            this.version = version;

            // Store preferences
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(VERSION, this.version);
            editor.putLong(SUBMITTED, this.submittedAt);
            editor.putString(PAYLOAD, this.jsonPayload);

            // Retry durations are written back from the current fields. Nothing in this class
            // changes them, so they hold whatever readPrefs loaded, which is the default when
            // unset.
            editor.putLong(SUCCESS_RETRY, successRetryDurationMs);
            editor.putLong(FAILED_RETRY, failedRetryDurationMs);

            // apply persists asynchronously. The fields were updated above, so the getters already
            // return the new values before the disk write ends.
            editor.apply();
            final String msg = "Attempting to write SharedPrefs: \n" + this.toString();
        }
    }
    /* End setter methods */
}
