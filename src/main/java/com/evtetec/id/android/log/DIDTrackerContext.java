package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDProfile;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * <p>
 *     The {@link DIDTrackerContext} class is a representation of the current
 *     tracking event and its associated tracking event parameters.<br>
 *     The intention of {@link DIDTrackerContext} is to collect contextual information
 *     about the event currently being tracked as well as collect tracking information
 *     and then push all that collected information to the Tracker.
 * </p>
 *
 */
@DIDInternalElement
public class DIDTrackerContext implements DIDEventParams, DIDLogConstants
{
    private static final String TAG = DIDTrackerContext.class.getSimpleName();
    private Map<String, Object> currentStateParam;
    private String conversationId;
    private int throttleValue;
    private String correlationId;
    private String reportBase64;
    private long initialTimeInMillis;

    /**
     * Public Constructor. Initializes the current state param and populates the Map
     * with the "action_name" and "info" key/value pairs based off of the eventName parameter.
     *
     * @param eventName The name of the event.
     * @param throttle Whether a random throttle value is assigned.
     */
    @DIDInternalElement
    public DIDTrackerContext(String eventName, boolean throttle)
    {
        this(eventName, (String)null, throttle);
    }

    /**
     * Body of the (String, boolean) constructor; it adds nothing to the delegated constructor.
     */
    static final void init$_aroundBody0(DIDTrackerContext context, String eventName, boolean throttle, JoinPoint joinPoint)
    {
    }

    /**
     * Public Constructor. Initializes the current state param and populates the Map
     * with the "action_name" and "info" key/value pairs based off of the eventName and info parameters.
     *
     * @param eventName The name of the event.
     * @param info Information about the event.
     * @param throttle Whether a random throttle value is assigned.
     */
    @DIDInternalElement
    public DIDTrackerContext(String eventName, String info, boolean throttle)
    {
        this(eventName, info, null, throttle);
    }

    /**
     * Public Constructor. Initializes the current state param and populates the Map
     * with the "action_name" and "info" key/value pairs based off of the eventName, info and SWID parameters.
     *
     * @param eventName The name of the event.
     * @param info Information about the event.
     * @param swid The SWID.
     * @param throttle Whether a random throttle value is assigned.
     */
    @DIDInternalElement
    public DIDTrackerContext(String eventName, String info, String swid, boolean throttle)
    {
        // The delegated constructor creates the map, so the id puts must come after it.
        this(eventName, info);

        this.conversationId = generateNewId();
        this.correlationId = generateNewId();
        this.currentStateParam.put("conversation_id", conversationId);
        this.currentStateParam.put("correlation_id", correlationId);
        // With throttle the value is drawn from 0 to 100 inclusive; without it the value is always
        // 1.
        this.throttleValue = throttle ? randInt(0, 100) : 1;
        // Only null falls through to the logged-in user; an empty swid is stored as "" with anon
        // "false".
        if (swid != null)
        {
            // Locale.US keeps lowercasing independent of the device locale.
            this.currentStateParam.put("swid", swid.toLowerCase(Locale.US));
            this.currentStateParam.put("anon", "false");
        }
        else
        {
            attachCurrentUser();
        }
    }

    /**
     * Public Constructor. Initializes the current state param as a copy of the given web event data.
     *
     * @param webEventData The Map containing the Tracker event params from the web flow.
     */
    @DIDInternalElement
    public DIDTrackerContext(Map<String, Object> webEventData)
    {
        // A missing or empty "action_name" makes the delegated constructor throw DIDException
        // before the copy is made.
        this((webEventData.get("action_name") != null ? webEventData.get("action_name").toString() : null), null);

        // This copy discards the defaults set by the delegated constructor, and both ids stay
        // null, so getCurrentStateQueryParam returns "" and the session map omits them.
        this.currentStateParam = new HashMap<>(webEventData);
        this.currentStateParam.put("direct_flow_version", webEventData.get("sdk_version"));
        this.currentStateParam.put("anon", stringifyTrueFalse(getStringValue(webEventData.get("anon"))));
        this.currentStateParam.put("success", stringifyTrueFalse(getStringValue(webEventData.get("success"))));
    }

    /**
     * Starts the timer and initializes the current state param with the event name, info,
     * a default process time and a default success value.
     *
     * @param eventName The name of the event.
     * @param info Information about the event.
     */
    private DIDTrackerContext(String eventName, String info)
    {
        DIDLogger.i(TAG, "Creating new DIDTrackerContext");
        if (DIDUtils.isNullOrEmpty(eventName))
        {
            throw new DIDException("EventName cannot be null or empty");
        }
        this.initialTimeInMillis = System.currentTimeMillis();
        this.currentStateParam = new HashMap<>();
        this.currentStateParam.put("action_name", eventName);
        this.currentStateParam.put("info", info);
        this.currentStateParam.put("process_time", "1");
        this.currentStateParam.put("success", "true");
    }

    /**
     * Getter for the current state map.
     *
     * @return The Map of the current state.
     */
    @DIDInternalElement
    public Map<String, Object> getCurrentStateParam()
    {
        // This is the live map, not a copy; mergeContextWithWebData replaces it, so a previously
        // returned reference stops tracking later changes.
        return this.currentStateParam;
    }

    /**
     * Returns a map of the current conversationId, correlationId, and
     * reporting information so that they can be passed into the API.
     *
     * @return map of conversationId, correlationId,
     * and the reporting information.
     */
    @DIDInternalElement
    public Map<String, String> getCurrentSessionIdsAndReporting()
    {
        // A new map per call; keys whose value is null are left out rather than sent empty.
        Map<String, String> sessionInfo = new HashMap();
        if (this.conversationId != null)
        {
            sessionInfo.put("CONVERSATION-ID", this.conversationId);
        }

        if (this.correlationId != null)
        {
            sessionInfo.put("CORRELATION-ID", this.correlationId);
        }

        if (this.reportBase64 != null)
        {
            sessionInfo.put("OneID-Reporting", this.reportBase64);
        }

        return sessionInfo;
    }

    /**
     * Gets the current state params as a query string for web login.
     *
     * @return The string containing the query params.
     */
    @DIDInternalElement
    public String getCurrentStateQueryParam()
    {
        // Both ids exist only when built through the swid constructor; the timestamp is whatever
        // restartTimedEvent last set.
        if (correlationId != null && conversationId != null)
        {
            return String.format("correlationId=%s&conversationId=%s&conversationIdTimeStamp=%s", correlationId, conversationId, initialTimeInMillis);
        }
        return "";
    }

    void setReportingSource(String source)
    {
        // Null or empty input leaves any existing value in place.
        if (source != null && !source.isEmpty())
        {
            this.currentStateParam.put("source", source);
        }
    }

    void setReportingContext(String context)
    {
        if (context != null && !context.isEmpty())
        {
            this.currentStateParam.put("context", context);
        }
    }

    void setReportingData(String reporting)
    {
        if (reporting != null && !reporting.isEmpty())
        {
            this.currentStateParam.put("reporting", reporting);
        }
    }

    /**
     * Retrieves the unique conversation ID generated in the TrackerContext constructor.
     *
     * @return The unique conversation id.
     */
    @DIDInternalElement
    public String getConversationId()
    {
        return conversationId;
    }

    /**
     * Retrieves the unique correlation ID generated in the TrackerContext constructor.
     *
     * @return The unique correlation id.
     */
    @DIDInternalElement
    public String getCorrelationId()
    {
        return correlationId;
    }

    void setReportingBase64Value(String reportingBase64)
    {
        this.reportBase64 = reportingBase64;
    }

    void setIDTokenValue(String idToken)
    {
        // Removing on null keeps a previous token from being reported with this event.
        if (idToken == null)
        {
            this.currentStateParam.remove("id_token");
            return;
        }

        this.currentStateParam.put("id_token", idToken);
    }

    @DIDInternalElement
    public long getInitialTimeInMillis()
    {
        return this.initialTimeInMillis;
    }

    @DIDInternalElement
    public int getThrottleValue()
    {
        return throttleValue;
    }

    /**
     * Update the current state parameter map with the values returned from the
     * web flow.
     * @param webEvent Retrieved from web via JS interface
     */
    @DIDInternalElement
    public DIDTrackerContext mergeContextWithWebData(Map<String,Object> webEvent)
    {
        // A null web event leaves the context unchanged.
        if(webEvent == null)
        {
            return this;
        }

        DIDLogger.i("***WEB DATA***", webEvent.toString());

        // Store the old context data away before we replace it.
        int oldTime = getIntegerValue(this.currentStateParam.get("process_time"));
        String oldInfo = getStringValue(this.currentStateParam.get("info"));
        String oldErrorCodes = getStringValue(this.currentStateParam.get("error_codes"));
        String oldErrorCategory = getStringValue(this.currentStateParam.get("error_category"));

        // Replace old data with new web data.
        this.currentStateParam = new HashMap<>(webEvent);

        // Append currently stored info and error codes and category onto the new data if necessary
        appendCodes(oldErrorCodes, oldErrorCategory, oldInfo);

        // Example: an old Integer 3 plus a web Double 2.7 (truncated to 2) stores the Integer 5.
        int webTime = getIntegerValue(webEvent.get("process_time"));
        this.currentStateParam.put("process_time", oldTime + webTime);


        // "sdk_version" is also kept under its own key from the copy.
        this.currentStateParam.put("direct_flow_version", webEvent.get("sdk_version"));
        // Values other than 1/0/true/false, or a missing value, become "-1".
        this.currentStateParam.put("anon", stringifyTrueFalse(getStringValue(webEvent.get("anon"))));
        this.currentStateParam.put("success", stringifyTrueFalse(getStringValue(webEvent.get("success"))));

        return this;
    }

    /**
     * Returns the {@link String} representation of the Tracker Event Parameter {@link Map} that makes up the {@link DIDTrackerContext}.
     *
     * @return The {@link String} representation of the current state of the contents of the Tracker Event Map.
     */
    @DIDInternalElement
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        if (this.currentStateParam != null)
        {
            sb.append("{");
            // HashMap gives no key order, and the last entry still gets a trailing ", ".
            for(String key : this.currentStateParam.keySet())
            {
                sb.append(key);
                sb.append(" : ");
                sb.append(this.currentStateParam.get(key) != null ? this.currentStateParam.get(key).toString() : "null");
                sb.append(", ");
            }
            sb.append("}");
        }
        else
        {
            sb.append("{}");
        }
        return sb.toString();
    }

    /**
     * Closes the {@link DIDTrackerContext} instance.
     *
     * @param successValue The success state of the event that needs to be tracked.
     */
    @DIDInternalElement
    public void closeContextWithSuccess(boolean successValue)
    {
        long finalTimeInMillis = System.currentTimeMillis();

        // Get duration
        int processTimeInSeconds = (int) ((finalTimeInMillis - this.initialTimeInMillis)/1000);

        // Get currently recorded time
        int previousTimeInSeconds = getIntegerValue(this.currentStateParam.get("process_time"));

        // Populate Map with success and time values
        this.currentStateParam.put("success", String.valueOf(successValue));
        this.currentStateParam.put("process_time", processTimeInSeconds + previousTimeInSeconds);
    }

    /**
     * Adds the seconds elapsed since the timer was started to the recorded process time.
     */
    @DIDInternalElement
    public void pauseTimedEvent()
    {
        long finalTimeInMillis = System.currentTimeMillis();

        // Get currently recorded time
        int previousTimeInSeconds = getIntegerValue(this.currentStateParam.get("process_time"));

        // Get duration
        int processTimeInSeconds = (int) ((finalTimeInMillis - this.initialTimeInMillis)/1000);

        // A recorded time of 0, a missing one or a non-numeric one is replaced; otherwise elapsed
        // seconds are added, e.g. 4 recorded plus 7.8 s elapsed gives 11.
        if (previousTimeInSeconds > 0)
        {
            // Add time if it exists
            this.currentStateParam.put("process_time", processTimeInSeconds + previousTimeInSeconds);
        }
        else
        {
            // Set time if not exists
            this.currentStateParam.put("process_time", processTimeInSeconds);
        }

    }

    /**
     * Restarts the timer of the event.
     */
    @DIDInternalElement
    public void restartTimedEvent()
    {
        this.initialTimeInMillis = System.currentTimeMillis();
    }

    /**
     * Only Integer and Double are read; a Double is truncated toward zero (2.9 gives 2) and any
     * other type, Long and String included, gives 0.
     */
    private int getIntegerValue(Object object)
    {
        if (object == null)
        {
            return 0;
        }
        else if (object instanceof Integer )
        {
            return (int)object;
        }
        else if (object instanceof Double )
        {
            return ((Double)object).intValue();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the {@link String} representation of an object.
     *
     * @param object The object to convert.
     * @return The string value, or null if the object is null.
     */
    private String getStringValue(Object object)
    {
        return object != null ? object.toString() : null;
    }

    /**
     * Prepends the given error codes and info to the ones in the current state params,
     * and keeps the most severe of the given and the current error category.
     *
     * @param errorCodes The {@link String} representing the codes to append to the current state params of this DIDTrackerContext
     * @param errorCategory The {@link String} representation of the error category to compare with the current one
     * @param info The {@link String} representing the extra info to be appended to the current state params of the DIDTrackerContext
     */
    @DIDInternalElement
    public void appendCodes(String errorCodes, String errorCategory, String info)
    {
        if (!DIDUtils.isNullOrEmpty(info))
        {
            if (this.currentStateParam.get("info") != null)
            {
                // The new info goes first, joined by ", "; "a" onto existing "b" gives "a, b".
                String newInfo = String.format("%s, %s", info, this.currentStateParam.get("info").toString());
                this.currentStateParam.put("info", newInfo);
            }
            else
            {
                this.currentStateParam.put("info", info);
            }
        }
        if(!DIDUtils.isNullOrEmpty(errorCodes))
        {
            if(this.currentStateParam.get("error_codes") != null)
            {
                // Codes are joined by a bare comma: "A" onto existing "B" gives "A,B".
                String newErrorCode = String.format("%s,%s", errorCodes, this.currentStateParam.get("error_codes").toString());
                this.currentStateParam.put("error_codes", newErrorCode);
            }
            else
            {
                this.currentStateParam.put("error_codes", errorCodes);
            }
        }
        if(!DIDUtils.isNullOrEmpty(errorCategory))
        {
            if (this.currentStateParam.get("error_category") != null)
            {
                String existingCategory = this.currentStateParam.get("error_category").toString();
                String newCategory = mostSevereErrorCategory(errorCategory, existingCategory);
                this.currentStateParam.put("error_category", newCategory);
            }
            else
            {
                this.currentStateParam.put("error_category", errorCategory);
            }
        }
    }

    private String mostSevereErrorCategory(String errorCategory1, String errorCategory2)
    {
        String mostSevereCategory = errorCategory2;
        int error1Severity = Arrays.asList(ERROR_CATEGORY_SEVERITY).indexOf(errorCategory1);
        int error2Severity = Arrays.asList(ERROR_CATEGORY_SEVERITY).indexOf(errorCategory2);
        // The category with the lower index in ERROR_CATEGORY_SEVERITY wins and ties go to
        // errorCategory1; if errorCategory1 is not in the array, or only errorCategory2 is absent,
        // errorCategory2 is kept.
        if(error1Severity != -1 && error1Severity <= error2Severity)
        {
            mostSevereCategory = errorCategory1;
        }
        return mostSevereCategory;
    }

    /**
     * Converts known values of true/false to {@code true} and {@code false} Strings
     *
     * @param booleanString String from Web
     * @return "true"/"false" string value if known, "-1" otherwise
     */
    private String stringifyTrueFalse(String booleanString)
    {
        if(booleanString != null)
        {
            // Returns "-1" for null or any unrecognized text, never null.
            if(booleanString.equalsIgnoreCase("1") || booleanString.equalsIgnoreCase("true"))
            {
                return "true";
            }
            else if(booleanString.equalsIgnoreCase("0") || booleanString.equalsIgnoreCase("false"))
            {
                return "false";
            }
        }
        return "-1";
    }

    /**
     * Generates a guid.
     *
     * @return a guid.
     */
    private String generateNewId()
    {
        return UUID.randomUUID().toString().toLowerCase(Locale.US);
    }

    /**
     * Attaches the currently logged in user.
     * <br />
     * This method retrieves the {@link DIDProfile} from the {@link DIDGuest}.
     * If that profile contains a SWID, then the SWID is added to the current state params.
     */
    private void attachCurrentUser()
    {
        DIDGuest guest      = DIDGuest.getInstance();
        DIDProfile didProfile = guest.getProfile();

        // A missing profile and a missing SWID both mark the event anonymous.
        String swid = (didProfile != null ? didProfile.getSWID() : null);

        if (!DIDUtils.isNullOrEmpty(swid))
        {
            this.currentStateParam.put("swid", swid.toLowerCase(Locale.US));
            this.currentStateParam.put("anon", "false");
        }
        else
        {
            this.currentStateParam.put("anon", "true");
        }
    }

    /**
     * Returns a random integer between two supplied integer values, both inclusive.
     */
    private static int randInt(int min, int max) {
        // nextInt(max - min + 1) keeps max reachable: 0 to 100 draws from nextInt(101).
        return (new Random()).nextInt((max - min) + 1) + min;
    }
}
