package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDForeground;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDOptionalConfigs;
import com.evtetec.id.android.DIDSession;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Singleton that enriches event maps with ids, timestamp and swid, tracks in-flight timed contexts
 * by correlation id, and hands events to the remote logger.
 */
@DIDInternalElement
@Instrumented
public class DIDTracker implements DIDEventParams, DIDLogConstants
{
    static final String TAG = DIDTracker.class.getSimpleName();

    // Events whose throttle value is below this percentage are logged; the rest are dropped.
    private static int THROTTLE_PERCENTAGE = 2;

    private static DIDTracker instance = null;

    private SharedPreferences prefs;

    private DIDRemoteLogger remoteLogger;

    protected DIDForeground.Listener applicationVisibilityListener;

    // instance of the current tracker context
    private DIDTrackerContext currentTrackerContext;

    // reporting data that can be set through the optional configs
    protected String reportingValueBase64;
    protected String reportingValueString;

    protected String reportingSource;

    protected String reportingContext;

    // The length of time that a pending context has before it is considered stale and cleared from the map
    protected int staleContextTimeout = CONTEXT_TIMEOUT_SEC; // seconds

    /**
     * Forced as the appid for internal invocation count events.
     */
    private static final String APP_ID_INTERNAL = "DTSS-DISNEYID-UI-INTERNAL";

    private static final int CONTEXT_TIMEOUT_SEC = 10;

    /**
     * In-flight timed contexts keyed by correlation id. Entries are added when a timed or launch
     * event starts and removed when logged, throttled or stale.
     */
    private Map<String, DIDTrackerContext> didTrackerContextMap = new HashMap<>();

    private ConnectivityManager connectivityManager;
    private String mobileInstallID;
    private String mobileLaunchID;
    private String mobileViewID;

    /**
     * Private constructor for DIDTracker.
     *
     * @param context - used to get the shared preferences, the remote logger and the
     *                connectivity manager.
     */
    private DIDTracker(Context context) {

        // The private "DisneyID" prefs hold the install id and are also passed to DIDSession for
        // the anonymous swid.
        prefs = context.getSharedPreferences("DisneyID", Context.MODE_PRIVATE);
        remoteLogger = DIDRemoteLogger.getInstance(context);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Adds the info string to the current info string
     *
     * @param assembledEvent - the map to be sent in the log event
     * @param info - string to be appended to the current info string
     */
    private void appendInfoToParams(Map<String, Object> assembledEvent, String info){
        if (!DIDUtils.isNullOrEmpty(info)) {
            if (assembledEvent.get("info") != null) {
                // The new info goes in front of the existing text. Existing "a" plus info "b"
                // gives "b, a". Null or empty info leaves the map unchanged.
                assembledEvent.put("info", String.format("%s, %s", info, assembledEvent.get("info").toString()));
            } else {
                assembledEvent.put("info", info);
            }
        }
    }

    private void generateAppInstanceId() {
        // Generate a UUID. key = mobile_launch_id
        mobileLaunchID = UUID.randomUUID().toString().toLowerCase(Locale.US);
    }

    /**
     * Reads the reporting values json object from the optional configs and encodes it as base64
     *
     * @param optionalConfigs - configs that you can optionally send in the event post
     *
     * @return base64 string of the reporting values json object, or null if there is none
     */
    private String generateBase64ReportingValues(DIDOptionalConfigs optionalConfigs) {
        JSONObject jsonReport = optionalConfigs.getReportingValuesJson();

        if (DIDUtils.isNullOrEmpty(jsonReport)) {
            return null;
        }

        // jsonReport is declared as a JSONObject and is non-null here, so the instanceof test
        // holds and the instrumented toString branch is the one taken.
        String stringReport = (!(jsonReport instanceof  JSONObject))?jsonReport.toString():JSONObjectInstrumentation.toString(jsonReport);

        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(stringReport.getBytes(), Base64.NO_WRAP);
    }

    /**
     * The install id is persisted under the same key that start and logEvent read. apply writes it
     * asynchronously.
     */
    private void generateMobileInstallID() {
        // Generate a UUID. key = mobile_install_id
        mobileInstallID = UUID.randomUUID().toString().toLowerCase(Locale.US);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("did.newrelic.uuid", mobileInstallID);
        editor.apply();
    }

    private void generateNewAppSession() {
        // Generate a UUID. key = mobile_view_id
        mobileViewID = UUID.randomUUID().toString().toLowerCase(Locale.US);
    }

    /**
     * Reads the reporting values that currently exist in the optionalConfigs object, and combines them
     * into a concatenated string.  Skips the "source" and "context" values, which are logged
     * separately.
     *
     * @param optionalConfigs - the optionalConfigs data obj that holds the configs for the event post
     * @return the concatenated string values for the reporting values.
     */
    private String generateReportingValueString(DIDOptionalConfigs optionalConfigs) {

        Map<String, String> reportingValues = optionalConfigs.getReportingValues();
        StringBuilder concatenatedReportingValues = new StringBuilder();

        // The source and context entries are skipped. For example, {a=1, source=x, b=2} becomes
        // "a(1),b(2)" in map iteration order, and an empty map gives "".
        for (Map.Entry<String, String> entry : reportingValues.entrySet()) {

            // remove these entries as they're already logged in the params
            String key = entry.getKey();
            if (key.equals("source") || key.equals("context")) {
                continue;
            }

            concatenatedReportingValues.append(entry.getKey());
            concatenatedReportingValues.append("(");
            concatenatedReportingValues.append(entry.getValue());
            concatenatedReportingValues.append("),");
        }

        String finalString = concatenatedReportingValues.toString();

        // remove the trailing comma, if there is one, for the last entry in the array
        if (!finalString.isEmpty() && finalString.endsWith(",")) {
            finalString = finalString.substring(0, finalString.length() - 1);
        }

        return finalString;
    }

    /**
     * Gets and instance of the DIDTracker.
     *
     * @param context - its application context is used to create the tracker.
     * @return an instance of the DIDTracker.
     */
    @DIDInternalElement
    public static DIDTracker getInstance(Context context) {
        // The tracker is created lazily from the application context. After stop clears it, a new
        // instance is built on the next call.
        if (instance == null) {
            instance = new DIDTracker(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Returns the currently pending (in between start and stop) DIDTrackerContext
     *
     * @return the current tracker context
     */
    @DIDInternalElement
    public DIDTrackerContext getCurrentTrackerContext() {
        return currentTrackerContext;
    }

    /**
     * Returns the corresponding DIDTrackerContext for a specified correlationId
     *
     * @param  correlationId the correlation ID that you want to retrieve the corresponding DIDTrackerContext
     * @return the DIDTrackerContext for the specified correlationId
     */
    @DIDInternalElement
    public DIDTrackerContext getTrackerContext(String correlationId) {
        // A null or unknown correlation id yields null.
        if (correlationId != null && didTrackerContextMap.containsKey(correlationId)){
            return didTrackerContextMap.get(correlationId);
        }
        else{
            return null;
        }
    }

    private void logEvent(Map<String, Object> assembledEvent) {

        if (assembledEvent == null || assembledEvent.isEmpty()) {
            DIDLogger.e(TAG, "NULL PARAMETERS PASSED TO LOG EVENT, RETURNING WITHOUT LOGGING!");
            return;
        }

        // add in current timestamp
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String utcTime = sdf.format(new Date());
        assembledEvent.put("timestamp", utcTime);

        // Add connection type to the event.
        assembledEvent.put("connection_type", DIDWebUtils.determineConnectionType(connectivityManager));

        // Add mobile_install_id to event
        if (DIDUtils.isNullOrEmpty(mobileInstallID)) {
            mobileInstallID = prefs.getString("did.newrelic.uuid", null);
            if (DIDUtils.isNullOrEmpty(mobileInstallID)) {
                DIDLogger.e(TAG, "logEvent had a null/empty mobileInstallID. Generating a new one");
                generateMobileInstallID();
                appendInfoToParams(assembledEvent, "regenerated(mobile_install_id)");
            } else {
                appendInfoToParams(assembledEvent, "reloaded(mobile_install_id)");
            }
        }
        assembledEvent.put("mobile_install_id", mobileInstallID);

        // Add mobile_launch_id to assembledEvent
        if (DIDUtils.isNullOrEmpty(mobileLaunchID)) {
            DIDLogger.e(TAG, "logEvent had a null/empty mobileLaunchID. Generating a new one");
            generateAppInstanceId();
            appendInfoToParams(assembledEvent, "regenerated(mobile_launch_id)");
        }
        assembledEvent.put("mobile_launch_id", mobileLaunchID);

        // Add mobile_view_id to assembledEvent
        if (DIDUtils.isNullOrEmpty(mobileViewID)) {
            DIDLogger.e(TAG, "logEvent had a null/empty mobileViewID. Generating a new one");
            generateNewAppSession();
            appendInfoToParams(assembledEvent, "regenerated(mobile_view_id)");
        }
        assembledEvent.put("mobile_view_id", mobileViewID);

        // use the anonymous swid if the 'swid' key within the assembledEvent is null or does not contain a '{'.
        String anonymousSWID = DIDSession.getAnonymousSWID(prefs);
        if (assembledEvent.get("swid") != null) {
            if (!assembledEvent.get("swid").toString().contains("{")) {
                assembledEvent.put("swid", anonymousSWID.toLowerCase(Locale.US));
            }
        } else {
            assembledEvent.put("swid", anonymousSWID.toLowerCase(Locale.US));
        }

        // Log the event.
        remoteLogger.logTheEvent(assembledEvent);

        // if we logged an event with a correlation id then we should remove it from the in-flight tracker
        // context map once it is logged.
        if (assembledEvent.get("correlation_id") != null) {
            // A logged correlation id is dropped from the in-flight map, so a later logTimedEvent
            // or trackError with that id finds nothing and does nothing.
            didTrackerContextMap.remove(assembledEvent.get("correlation_id").toString());
        }

        // Remove any unfinished trackerContexts that are stale..
        removeStaleTrackerContexts();
    }

    /****************************
     * Tracker Helper Methods
     ****************************/

    /**
     * Starts a new launch event and makes it the current tracker context.  Same as the other
     * startNewLaunchEvent method, but without an info string.
     *
     * @param eventName name of the event that will be passed to the remote logger
     * @param throttleEvent boolean that indicates whether the event shoudl be throttled or not
     * @return correlationId of the tracker context that was generated for the in-progress session launch event
     */
    @DIDInternalElement
    public String startNewLaunchEvent(String eventName, boolean throttleEvent) {

        return startNewLaunchEvent(eventName, null, throttleEvent);
    }

    /**
     * Starts a new launch event and makes it the current tracker context.
     *
     * @param eventName name of the event that will be passed to the remote logger
     * @param info extra info string that can be passed with the event (usually an error code or some descriptive info)
     * @param throttleEvent boolean that indicates whether the event shoudl be throttled or not
     * @return correlationId of the tracker context that was generated for the in-progress session launch event
     */
    @DIDInternalElement
    public String startNewLaunchEvent(String eventName, String info, boolean throttleEvent) {
        if (DIDUtils.isNullOrEmpty(eventName)) {
            DIDLogger.i(TAG, "startNewLaunchEvent: INVALID event name");
            return null;
        }

        // This replaces the current context. The previous one stays in the map until it is logged
        // or goes stale.
        currentTrackerContext = new DIDTrackerContext(eventName, info, throttleEvent);
        // Launch events always take the tracker-wide reporting values.
        setReportingDataInContext(currentTrackerContext, null);

        String newCorrelationId = currentTrackerContext.getCorrelationId();
        didTrackerContextMap.put(newCorrelationId, currentTrackerContext);
        return newCorrelationId;
    }

    /**
     * Prepares the log event to be posted, adding the correlation ID.
     *
     * @param eventName name of the event that will be passed to the remote logger
     * @return the unique correlationId that holds the correct processing data for this event
     */
    @DIDInternalElement
    public String correlationIdForNewTimedEvent(String eventName, boolean throttleEvent) {

        return correlationIdForNewTimedEvent(eventName, null, throttleEvent);
    }

    /**
     * Prepares the log event to be posted, adding the correlation ID for timing calculation.
     *
     * @param eventName name of the event that will be passed to the remote logger
     * @param  optionalConfigs optionalConfigs data to be used to match up the timing for this event
     * @return the unique correlationId that holds the correct processing data for this event
     */
    @DIDInternalElement
    public String correlationIdForNewTimedEvent(String eventName, DIDOptionalConfigs optionalConfigs, boolean throttleEvent) {

        if (DIDUtils.isNullOrEmpty(eventName)) {
            // Unlike the other entry points, which log and return, an empty event name here
            // throws.
            throw new DIDException("EventName cannot be null or empty");
        }

        DIDTrackerContext newContext = new DIDTrackerContext(eventName, throttleEvent);
        setReportingDataInContext(newContext, optionalConfigs);

        // Add it to the map of in-flight contexts
        didTrackerContextMap.put(newContext.getCorrelationId(), newContext);

        return newContext.getCorrelationId();
    }

    /**
     * Sets the id token value on the context: null if there is no token, "blank" if it is empty,
     * otherwise the masked token.
     *
     * @param didTrackerContext - an instance of DIDTrackerContext that needs to be logged.
     */
    public void loadIDTokenExistsToInfo(DIDTrackerContext didTrackerContext) {

        // no context, no processing
        if (didTrackerContext == null) {
            return;
        }

        String idTokenValue = DIDGuest.getInstance().getTokenInternal().getIdToken();
        // Null stays null, an empty token is reported as "blank", and anything else is masked.
        if (idTokenValue == null){
            // process nothing. token is null
            idTokenValue = null;
        }else if (idTokenValue.equals("")){
            // token is empty
            idTokenValue = "blank";
        }else {
            // token is a valid token, mask it
            idTokenValue = maskToken(idTokenValue);
        }

        // get the value and set it with a non-null DIDTrackerContext.
        didTrackerContext.setIDTokenValue(idTokenValue);
    }

    /**
     * Log a standard Instant type event
     *
     * @param eventName name of the event that will be passed to the remote log
     * @param throttleEvent flag indicating whether the event should be throttled or not
     */
    @DIDInternalElement
    public void logInstantEvent(String eventName, boolean throttleEvent) {
        logInstantEvent(eventName, null, null, throttleEvent);
    }

    /**
     * Log a standard Instant type event
     *
     * @param eventName name of the event that will be passed to the remote log
     * @param infoValue add data to this string
     * @param swid If a swid is passed to the method, this will be added to
     *             the event. If swid is null, then the value from the sharedprefs
     *             will be used.
     * @param throttleEvent flag indicating whether the event should be throttled or not
     */
    @DIDInternalElement
    public void logInstantEvent(String eventName, String infoValue, String swid, boolean throttleEvent) {
        logInstantEvent(eventName, infoValue, swid, null, throttleEvent);
    }

    /**
     * Log a standard instant type event with optional configurations
     *
     * @param eventName name of the event that will be passed to the remote log
     * @param infoValue add data to this string
     * @param swid If a swid is passed to the method, this will be added to
     *             the event. If swid is null, then the value from the sharedprefs
     *             will be used.
     * @param optionalConfigs optionalConfigs data obj to be logged
     * @param throttleEvent flag indicating whether the event should be throttled or not
     */
    @DIDInternalElement
    public void logInstantEvent(String eventName, String infoValue, String swid, DIDOptionalConfigs optionalConfigs, boolean throttleEvent) {

        // Any instant event that does not receive an event name will be ignored
        if (DIDUtils.isNullOrEmpty(eventName)) {
            DIDLogger.i(TAG, "logInstantEvent: INVALID event name");
            return;
        }

        DIDTrackerContext context = new DIDTrackerContext(eventName, infoValue, swid, throttleEvent);
        setReportingDataInContext(context, optionalConfigs);

        // if we are throttling the percentage then we should process, otherwise drop event
        if (context.getThrottleValue() < THROTTLE_PERCENTAGE) {
            // Logging is enabled - log the event and finish it up
            logEvent(context.getCurrentStateParam());
        } else {
            // **THROTTLED**
            DIDLogger.i(TAG + "**THROTTLED**", context.toString());
        }
    }

    /**
     * Logs any internal event type meant to record the number of times various actions are invoked
     *
     * @param eventData - a Map<String, Object> of data to be logged
     */
    protected void logInternalInvocationCount(Map<String, Object> eventData) {

        // The data obj should not be empty
        if (eventData.isEmpty()) {
            return;
        }

        // force the app to be 'DTSS-DISNEYID-UI-INTERNAL' so we always post into the same app for this event
        eventData.put("appid", APP_ID_INTERNAL);

        logEvent(eventData);
    }

    /**
     * Will send an timing event to remote logging that includes the calculated timing values with a small amount of data
     *
     * @param correlationId is the unique id tied to the particular event we're trying to log
     * @param success boolean indicating whether the currentTrackerContext details were a success or error
     */
    @DIDInternalElement
    public void logTimedEvent(String correlationId, boolean success) {

        // Pull the DIDTrackerContext using the correlation ID
        DIDTrackerContext context = didTrackerContextMap.get(correlationId);

        // If no context exists, return (don't crash)
        if (context == null) {
            return;
        }

        // The context is closed before its state params are read, so the posted event carries the
        // success or failure outcome.
        context.closeContextWithSuccess(success);


        // On the logged path logEvent removes the map entry, and on the throttled path it is
        // removed below, so a closed context never stays in the map.
        if (context.getThrottleValue() < THROTTLE_PERCENTAGE) {
            logEvent(context.getCurrentStateParam());
        } else {
            DIDLogger.i(TAG + "**THROTTLED**", context.toString());

            // since this event wasn't logged, remove any references to it in the map
            didTrackerContextMap.remove(correlationId);
        }
    }

    /**
     * Will extract the correlationID data from passed in GsonString and then add it to the correct in-progress
     * TrackerContext, complete it, then log it remotely.
     *
     * @param dataString is a concatenated string that will contain any correlationID's
     *                   for in-progress timer events plus any reporting data needed to log
     */
    @DIDInternalElement
    public void logWebEventForJSONString(String dataString) {

        // Make sure there is data to log first
        if (DIDUtils.isNullOrEmpty(dataString)) {
            return;
        }

        try {
            // cast the json string into a map for easier handling
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic Map<String, Object> type so Gson
            // can deserialize into a map.
            java.lang.reflect.Type type = new TypeToken<Map<String, Object>>(){}.getType();

            Map<String, Object> dataToLog = GsonInstrumentation.fromJson(gson, dataString, type);

            // Map cannot be empty to log anything
            if (dataToLog.isEmpty()) {
                return;
            }

            // Events without a correlation id are not logged
            if (dataToLog.get("correlation_id") == null) {
                return;
            }

            // get the correlation id for the event
            String correlationId = dataToLog.get("correlation_id").toString();
            DIDTrackerContext context = didTrackerContextMap.get(correlationId);

            // if there is an in-flight context with the same correlation id, merge the web data into it
            // and log it.  Otherwise, if we couldn't find a context with the given correlation id
            // (for example if the timeout period elapsed and we deleted the context) then we just log whatever was passed in
            if(context != null && dataToLog.get("correlation_id") != null && context.getCorrelationId().equalsIgnoreCase(dataToLog.get("correlation_id").toString())) {
                context = context.mergeContextWithWebData(dataToLog);
            } else {
                context = new DIDTrackerContext(dataToLog);
            }
            logEvent(context.getCurrentStateParam());

        } catch (Exception e) {
            DIDLogger.e(TAG, DIDUtils.stackTrace(e));
        }
    }

    /**
     * Used to take a string value of a valid token & mask it.
     *
     * @param tokenValue - value of the token that was passed in
     *
     * @return - value of the passed in tokenValue attribute, masked with three leading '.' and the
     * last six characters of the tokenValue
     */
    public String maskToken(String tokenValue) {
        // if the token value is invalid, don't process it
        if (tokenValue == null) {
            return null;
        }

        // get the value of the tokenValue
        String processedValue = tokenValue;

        int tokenLength = processedValue.length();

        // if the token is no longer than 6 characters, just return the same value.  no need to mask it.
        if (tokenLength <= 6) {
            return processedValue;
        }

        // mask the token
        processedValue = "..." + processedValue.substring(tokenLength - 6, tokenLength);

        return processedValue;
    }

    /**
     * Iterates through the contextMap and checks for any pending contexts that are past the
     * established 'contextTimeout' and removes them, as well as attempts to log what's not null
     */
    @DIDInternalElement
    public void removeStaleTrackerContexts() {

        // create a list of contexts to remove, since we cannot remove directly when iterating for the map
        List<DIDTrackerContext> contextsToLog = new ArrayList<>();
        List<String> contextsToRemove = new ArrayList<>();

        // Loop through the tracker contexts ... if it is past the allotted time to complete...
        // add it to our temporary list to be logged.  All stale contexts will be contained in this list
        for (String correlationId : didTrackerContextMap.keySet()) {

            DIDTrackerContext freshContext = didTrackerContextMap.get(correlationId);

            // Integer division truncates, so with a timeout of 10 a context must be at least 11
            // full seconds old to count as stale. For example, 10,999 ms gives 10, which is not
            // above 10 and is kept, while 11,000 ms gives 11 and is removed.
            if ((System.currentTimeMillis() - freshContext.getInitialTimeInMillis()) / 1000 > staleContextTimeout) {
                contextsToLog.add(freshContext);
                contextsToRemove.add(correlationId);
            }
        }

        // mark each stale context as a logging failure, then post it
        if (!contextsToLog.isEmpty()) {
            for (DIDTrackerContext context : contextsToLog) {

                context.appendCodes("LOGGING_CONTEXT_FAILURE", "UNKNOWN_ERROR", null);
                // Stale contexts go straight to the remote logger rather than through logEvent.
                // They get no timestamp, ids, swid or throttle check, and logging them does not
                // trigger another sweep.
                remoteLogger.logTheEvent(context.getCurrentStateParam());
            }
        }

        // now we can go ahead and remove all from our tracker context map
        if (!contextsToRemove.isEmpty()) {

            for (String correlationId : contextsToRemove) {
                didTrackerContextMap.remove(correlationId);
            }
        }
    }

    /**
     * Appends an error to the context corresponding to the supplied correlationId.
     *
     * @param  correlationId The correlationId corresponding to the tracker context you want the error code appended to.
     * @param  errorCode The actual error code that you want to add to the context.
     * @param  errorCategory The error category desc that you want to get associated to the supplied error code.
     * @param  infoString The string that you want to add to the error the end of the errorCode and errorCategory.
     */
    @DIDInternalElement
    public void trackError(String correlationId, String errorCode, String errorCategory, String infoString) {
        DIDTrackerContext context = getTrackerContext(correlationId);

        // process it in the context if it exists
        if (context != null) {
            context.appendCodes(errorCode, errorCategory, infoString);
        } else {
            DIDLogger.i(TAG, "no context found to log");
        }
    }

    /****************************
     * DIDTracker Helper Methods
     ****************************/

    /**
     * Starts the event logger. Call this when your app becomes active.
     *
     * @param context - its application context is used to listen for foreground/background changes.
     */
    @DIDInternalElement
    public void start(Context context) {

        // On first run and on every run after, look to see if the mobile install id
        // exists in shared prefs. If it is not there, then this is a fresh install and we should
        // generate an id and do some other stuff
        mobileInstallID = prefs.getString("did.newrelic.uuid", null);
        if (DIDUtils.isNullOrEmpty(mobileInstallID)) {
            generateMobileInstallID();

            // On startup, we want to start a non-timed event.
            logInstantEvent("log:sdk:install", false);
        }

        // initialize the listener for app foreground/background events
        Context appContext = context.getApplicationContext();
        DIDForeground foreground = DIDForeground.init(appContext);
        try {
            if (foreground.isForeground()) {
                DIDLogger.i(TAG, "The app is foreground.");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        // Drop the listener from an earlier start so only one stays registered
        if (applicationVisibilityListener != null) {
            try {
                foreground.removeListener(applicationVisibilityListener);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Register an listener that will fire anytime the app enters/exits foreground
        applicationVisibilityListener = new DIDForeground.Listener() {
            @Override
            public void onBecameForeground() {
            }

            @Override
            public void onBecameBackground() {
            }
        };

        foreground.addListener(applicationVisibilityListener);
    }

    /**
     * Stops the event logger. Call this when the app is exiting.
     *
     * @param context the Application Context, in this case applicationContext
     */
    @DIDInternalElement
    public void stop(Context context) {
        // Clearing the singleton makes the next getInstance call build a new tracker. Removing the
        // listener relies on start having created it.
        instance = null;
        context = context.getApplicationContext();

        // use removeListener to stop listening to app state
        DIDForeground foreground = DIDForeground.init(context);
        try {
            foreground.removeListener(applicationVisibilityListener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        // turn off the logging service
        remoteLogger.terminate(context);
    }

    /**
     * Serves as a way to allow the integrator to set the optional configs after the tracker has been started up
     *
     * @param optionalConfigs data obj containing any optional configurations that we would want to send with each post
     */
    @DIDInternalElement
    public void setOptionalConfigData(DIDOptionalConfigs optionalConfigs) {
        // All four reporting fields are cleared first, so passing null resets them instead of
        // keeping earlier values.
        reportingValueBase64 = null;
        reportingValueString = null;
        reportingSource = null;
        reportingContext = null;

        // passed in data obj is null, just return
        if (optionalConfigs == null) {
            return;
        }

        // Generates base64 string and stores this as the DIDTrackerContext attribute
        reportingValueBase64 = generateBase64ReportingValues(optionalConfigs);

        // Store this value as a concatenated string to be added to each event
        reportingValueString = generateReportingValueString(optionalConfigs);

        // set the value for the 'source' and 'context' fields for future events
        reportingSource = optionalConfigs.getReportingSource();
        reportingContext = optionalConfigs.getReportingContext();
    }

    /**
     * Sets the reporting data values on the given context
     *
     * @param currentContext - the current session context to be sent with the events
     * @param optionalConfigs - used in place of the 'configured' global optionalConfigs
     */
    protected void setReportingDataInContext(DIDTrackerContext currentContext, DIDOptionalConfigs optionalConfigs) {

        // need to do this in the event that we receive a 'null' for the optional configs data obj
        if (optionalConfigs == null) {
            // set the reportingvalues data
            currentContext.setReportingData(reportingValueString);
            currentContext.setReportingBase64Value(reportingValueBase64);

            // set the source and context properties
            currentContext.setReportingSource(reportingSource);
            currentContext.setReportingContext(reportingContext);

        } else { // custom config data obj passed in
            currentContext.setReportingData(generateReportingValueString(optionalConfigs));
            currentContext.setReportingBase64Value(generateBase64ReportingValues(optionalConfigs));

            // set the source and context properties
            currentContext.setReportingSource(optionalConfigs.getReportingSource());
            currentContext.setReportingContext(optionalConfigs.getReportingContext());
        }
    }

    /**
     * Called when the app becomes active: makes sure a launch id exists and starts a new view id,
     * which resets the grouping of the events.
     */
    final void trackApplicationDidBecomeActive() {
        // The launch id is kept for the life of the tracker once set, while the view id is renewed
        // on every activation.
        if (DIDUtils.isNullOrEmpty(mobileLaunchID)) {
            generateAppInstanceId();
        }
        generateNewAppSession();

    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
