/*
 * Holds the signed-in guest's session data as one JSON object in a process-wide singleton and
 * answers queries about it: token, profile, display name, entitlements, s2 cookie, etag and token
 * timing. Most public methods build an AspectJ join point and pass a closure to
 * DIDInvocationCountAspect or TraceAspect; the real bodies are the static JoinPoint_*Impl methods,
 * reached through the DIDGuest$AjcClosure classes. Writes go through update, which merges incoming
 * JSON with the current guest, fills token timestamps, requires a token and URL-encodes s2 before
 * storing. The callback getInstance serves the cached guest without its token, or refreshes it
 * through GuestController and persists the result.
 */
package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerError;
import com.evtetec.id.android.guestcontroller.GuestControllerErrorCode;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The guest object represents a guest session.
 */
@Instrumented
public class DIDGuest {
    public static final String GUEST_KEY = "guest";
    static final String TAG = DIDGuest.class.getSimpleName();

    /**
     * Process-wide singleton, created on the first getInstance() call. The callback getInstance
     * reads this field directly and treats null the same as not logged in.
     */
    protected static DIDGuest instance = null;

    /**
     * Current guest JSON. It is null until the first accepted update and after an update with null
     * or empty input. update only stores objects that hold a "token" key.
     */
    protected JSONObject guest;

    /**
     * Lazily built copy of guest without its token, made by getGuestJSONWithoutToken. update
     * resets it to null, so the next read rebuilds it from the new guest.
     */
    private JSONObject guestWithoutToken;

    /**
     * Key whose value isFullPayload compares, ignoring case, with "full". Any other value, or a
     * missing key, counts as not full.
     */
    static final String PAYLOAD_KEY = "payload";

    static final String PAYLOAD_TYPE_FULL = "full";

    static final String PAYLOAD_TYPE_REDUCED = "reduced";

    /**
     * Key of the s2 cookie in the guest JSON. update stores its value URL-encoded unless it
     * already looks encoded.
     */
    static final String S2_COOKIE_KEY = "s2";

    /**
     * Charset for both URLEncoder and URLDecoder. The two must match for the round-trip test in
     * isURLEncoded to hold.
     */
    private static final String S2_COOKIE_ENCODING_CHAR_SET = "UTF-8";

    /**
     * Key of the entitlements array. hasEntitlements needs its value to be a non-empty JSON array.
     */
    static final String ENTITLEMENTS_KEY = "entitlements";
    private static final String ETAG_KEY = "etag";

    /**
     * User is logged in but guest data is being refreshed from server, unable to recover.
     */
    public static final String GUEST_REFRESH_FAILURE = "GUEST_REFRESH_FAILURE";

    /**
     * Static join point descriptions, one per woven method. Each stays null until initJoinPoints
     * runs from the static initializer, and Factory.makeJP in the matching wrapper reads it.
     */
    private static JoinPoint.StaticPart getInstanceJoinPoint = null;

    private static JoinPoint.StaticPart getInstanceWithOptionsJoinPoint = null;

    private static JoinPoint.StaticPart updateJoinPoint = null;

    private static JoinPoint.StaticPart updateWithResetJoinPoint = null;

    private static JoinPoint.StaticPart getGuestJSONJoinPoint = null;

    private static JoinPoint.StaticPart secondsUntilTokenExpirationJoinPoint = null;

    private static JoinPoint.StaticPart secondsUntilRefreshTokenExpirationJoinPoint = null;

    private static JoinPoint.StaticPart isAccessTokenExpiredJoinPoint = null;

    private static JoinPoint.StaticPart isRefreshTokenExpiredJoinPoint = null;

    private static JoinPoint.StaticPart secondsUntilLowTrustJoinPoint = null;

    private static JoinPoint.StaticPart getTokenJSONJoinPoint = null;

    private static JoinPoint.StaticPart getTokenJoinPoint = null;

    private static JoinPoint.StaticPart getTokenInternalJoinPoint = null;

    private static JoinPoint.StaticPart getProfileJSONJoinPoint = null;

    private static JoinPoint.StaticPart getProfileJoinPoint = null;

    private static JoinPoint.StaticPart getS2JoinPoint = null;

    private static JoinPoint.StaticPart getEntitlementsJSONArrayJoinPoint = null;

    private static JoinPoint.StaticPart getEntitlementsJoinPoint = null;

    private static JoinPoint.StaticPart getDisplayNameJoinPoint = null;

    private static JoinPoint.StaticPart getDisplayNameJSONJoinPoint = null;

    private static JoinPoint.StaticPart getEtagJoinPoint = null;

    private static JoinPoint.StaticPart hasGuestJoinPoint = null;

    private static JoinPoint.StaticPart hasTokenJoinPoint = null;

    private static JoinPoint.StaticPart hasProfileJoinPoint = null;

    private static JoinPoint.StaticPart hasDisplayNameJoinPoint = null;

    private static JoinPoint.StaticPart hasS2JoinPoint = null;

    private static JoinPoint.StaticPart hasEntitlementsJoinPoint = null;

    private static JoinPoint.StaticPart validGuestJSONJoinPoint = null;

    private static JoinPoint.StaticPart hasEtagJoinPoint = null;

    private static JoinPoint.StaticPart isLoggedInJoinPoint = null;

    private static JoinPoint.StaticPart isFullPayloadJoinPoint = null;

    static {
        // The static block comes after all the join point fields, whose "= null" initializers run
        // first in textual order. If it moved above them, those initializers would wipe the values
        // set here.
        DIDGuest.initJoinPoints();
    }

    /**
     * Protected, so outside callers obtain the object from getInstance(). A new instance has no
     * guest until update is called.
     */
    protected DIDGuest() {
    }

    // Static join point descriptions for the aspect-woven methods of this class.
    private static void initJoinPoints() {
        // The Factory records the source file name and declaring class for every static part made
        // below.
        Factory factory = new Factory("DIDGuest.java", DIDGuest.class);
        // makeMethodSig takes a java.lang.reflect.Modifier mask as text (9 is public plus static),
        // then the name, declaring type, parameter types, parameter names, declared exceptions and
        // return type.
        getInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.DIDGuest", "", "", "", "com.evtetec.id.android.DIDGuest"), 89);
        // Parameter types and names are colon-separated lists in matching order. Overloads differ
        // only in these lists, so each getInstance and update overload keeps its own static part.
        getInstanceWithOptionsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.DIDGuest", "android.content.Context:boolean:boolean:com.evtetec.id.android.OneIDCallback", "context:fullPayload:forceRefresh:callback", "", "void"), 130);
        getTokenJSONJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTokenJSON", "com.evtetec.id.android.DIDGuest", "", "", "", "org.json.JSONObject"), 541);
        getTokenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getToken", "com.evtetec.id.android.DIDGuest", "", "", "", "com.evtetec.id.android.DIDToken"), 562);
        getTokenInternalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTokenInternal", "com.evtetec.id.android.DIDGuest", "", "", "", "com.evtetec.id.android.DIDToken"), 575);
        getProfileJSONJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProfileJSON", "com.evtetec.id.android.DIDGuest", "", "", "", "org.json.JSONObject"), 585);
        getProfileJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProfile", "com.evtetec.id.android.DIDGuest", "", "", "", "com.evtetec.id.android.DIDProfile"), 603);
        getS2JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS2", "com.evtetec.id.android.DIDGuest", "", "", "", "java.lang.String"), 613);
        getEntitlementsJSONArrayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntitlementsJSONArray", "com.evtetec.id.android.DIDGuest", "", "", "", "org.json.JSONArray"), 630);
        getEntitlementsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntitlements", "com.evtetec.id.android.DIDGuest", "", "", "", "com.evtetec.id.android.DIDEntitlements"), 647);
        getDisplayNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "com.evtetec.id.android.DIDGuest", "", "", "", "com.evtetec.id.android.DIDDisplayName"), 652);
        getDisplayNameJSONJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayNameJSON", "com.evtetec.id.android.DIDGuest", "", "", "", "org.json.JSONObject"), 662);
        updateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "com.evtetec.id.android.DIDGuest", "org.json.JSONObject", "newGuest", "com.evtetec.id.android.DIDGuest$GuestException", "void"), 309);
        getEtagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEtag", "com.evtetec.id.android.DIDGuest", "", "", "", "java.lang.String"), 679);
        hasGuestJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasGuest", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 700);
        hasTokenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasToken", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 710);
        hasProfileJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasProfile", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 720);
        hasDisplayNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasDisplayName", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 730);
        hasS2JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasS2", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 740);
        hasEntitlementsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasEntitlements", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 751);
        // Mask 8 is static alone, matching validGuestJSON's package-private static declaration.
        // The 4 used for isFullPayload below is protected.
        validGuestJSONJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("8", "validGuestJSON", "com.evtetec.id.android.DIDGuest", "org.json.JSONObject", "json", "", "boolean"), 760);
        hasEtagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasEtag", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 770);
        isLoggedInJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLoggedIn", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 775);
        updateWithResetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "com.evtetec.id.android.DIDGuest", "org.json.JSONObject:boolean", "newGuest:resetTokenExpirations", "com.evtetec.id.android.DIDGuest$GuestException", "void"), 321);
        isFullPayloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isFullPayload", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 780);
        getGuestJSONJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGuestJSON", "com.evtetec.id.android.DIDGuest", "", "", "", "org.json.JSONObject"), 469);
        secondsUntilTokenExpirationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "secondsUntilTokenExpiration", "com.evtetec.id.android.DIDGuest", "", "", "", "long"), 500);
        secondsUntilRefreshTokenExpirationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "secondsUntilRefreshTokenExpiration", "com.evtetec.id.android.DIDGuest", "", "", "", "long"), 508);
        isAccessTokenExpiredJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAccessTokenExpired", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 513);
        isRefreshTokenExpiredJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRefreshTokenExpired", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 518);
        secondsUntilLowTrustJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "secondsUntilLowTrust", "com.evtetec.id.android.DIDGuest", "", "", "", "long"), 528);
    }

    /**
     * Get the guest without the token.
     */
    final JSONObject getGuestJSONWithoutToken() {
        // The copy is built once per stored guest: toString followed by reparsing gives a deep
        // copy, so removing "token" leaves guest itself intact. With guest null, the cache is
        // returned as it stands, which update has already cleared to null.
        if (guest != null && guestWithoutToken == null) {
            try {
                guestWithoutToken = new JSONObject(guest.toString());
                guestWithoutToken.remove("token");
            } catch (JSONException e) {
                // If the reparse fails, the cache falls back to the guest object itself. The
                // result is then the live object, token included.
                guestWithoutToken = guest;
            }
        }

        return guestWithoutToken;
    }

    /**
     * Receives the token JSON, not the whole guest. It rewrites fields only when "created" is
     * missing, or when resetTokenExpirations is set and at least one of expires, refresh_expires
     * or high_trust is missing; otherwise the same object comes back untouched. Example: reset
     * true with all four keys present returns the input as is, while reset true with only
     * high_trust missing rewrites all three expiry fields from now.
     */
    private JSONObject setTokenTimestamps(JSONObject guestJSON, boolean resetTokenExpirations) {
        if (!DIDUtils.hasKey(guestJSON, "created") || (resetTokenExpirations && (!DIDUtils.hasKey(guestJSON, "expires") || !DIDUtils.hasKey(guestJSON, "refresh_expires") || !DIDUtils.hasKey(guestJSON, "high_trust")))) {
            // A single epoch-millisecond value from System.currentTimeMillis is handed to every
            // setter below, so all fields written in one call share the same base time. How each
            // setter turns it into a stored value is up to DIDToken.
            final DIDToken token = new DIDToken(guestJSON);
            final long now = System.currentTimeMillis();

            // "created" is only filled in when absent, so a reset never replaces an existing
            // creation time.
            if (!DIDUtils.hasKey(guestJSON, "created")) {
                token.setCreated(now);
            }

            if (resetTokenExpirations || !DIDUtils.hasKey(guestJSON, "expires")) {
                token.setExpires(now);
            }

            if (resetTokenExpirations || !DIDUtils.hasKey(guestJSON, "refresh_expires")) {
                token.setRefreshExpires(now);
            }

            if (resetTokenExpirations || !DIDUtils.hasKey(guestJSON, "high_trust")) {
                token.setHighTrust(now);
            }

            // The token's own JSON is returned, and update puts it back under the "token" key.
            return token.getTokenJSON();
        }

        return guestJSON;
    }

    /**
     * Mutates and returns the same object. A value that already decodes to something different is
     * left alone, so encoding happens at most once across repeated updates. Example: "a+b" decodes
     * back to "a+b", so it is stored as "a%2Bb"; on the next update that value decodes to "a+b",
     * differs, and is kept.
     */
    protected JSONObject guaranteeS2EncodingSafety(JSONObject guestJSONObject) {

        String cachedS2Cookie = guestJSONObject.optString(S2_COOKIE_KEY);

        if (isURLEncoded(cachedS2Cookie)) {
            //Cookie is safely encoded.
            return guestJSONObject;
        }

        try {
            //Encode s2 cookie
            cachedS2Cookie = URLEncoder.encode(cachedS2Cookie, S2_COOKIE_ENCODING_CHAR_SET);

            //Add encoded cookie into JSONObject to ensure it can be saved safely.
            guestJSONObject.put(S2_COOKIE_KEY, cachedS2Cookie);

        } catch (JSONException e){
            // Both failures are only logged at debug level. The object goes back with s2 as it was
            // before the encode attempt.
            DIDLogger.d(TAG, "Could not add encoded s2 cookie back into guest object!", e);
        } catch (UnsupportedEncodingException useException) {
            DIDLogger.d(TAG, "Something went wrong encoding the s2 cookie. Is the charset correct?", useException);
        }
        //return the JSONObject, regardless of encoding conditions.
        return guestJSONObject;
    }

    /**
     * A string counts as encoded when URL-decoding changes it. If the charset lookup fails,
     * decodedString stays null and the method reports true, so guaranteeS2EncodingSafety then
     * leaves the value alone.
     */
    private boolean isURLEncoded(String stringToTest) {
        String decodedString = null;

        try {
            // URLDecoder turns '+' into a space, but '+' is also valid in Base64,
            // so spaces are turned back into '+' before comparing.
            decodedString = URLDecoder.decode(stringToTest, S2_COOKIE_ENCODING_CHAR_SET).replace(' ', '+');
        } catch (UnsupportedEncodingException e) {
            //If this occurs, the decoding char set is unsupported by this instance.
            DIDLogger.d(TAG, "Something went wrong decoding the s2 cookie. Is the charset correct?", e);
        }

        //Returns true if decoding changes the string.
        return !stringToTest.equals(decodedString);
    }

    /**
     * Shortcut with fullPayload and forceRefresh both false. A logged-in cached guest is then
     * always returned without a network call.
     */
    public static void getInstance(Context context, OneIDCallback<GuestCallbackData> httpListener) {
        DIDGuest.getInstance(context, false, false, httpListener);
    }

    /**
     * Shortcut with forceRefresh false. The cache is reused unless fullPayload is true and the
     * cached payload is not "full".
     */
    public static void getInstance(Context context, boolean fullPayload, OneIDCallback<GuestCallbackData> httpListener) {
        DIDGuest.getInstance(context, fullPayload, false, httpListener);
    }

    /**
     * Inner, non-static exception, so each instance belongs to a DIDGuest. JoinPoint_updateImpl
     * creates it with guest.new GuestException() when the merged JSON fails validation.
     */
    @DIDInstrumented
    public class GuestException extends Exception {
        private static final String DEFAULT_MESSAGE = "Invalid DIDGuest object";
        private static final long serialVersionUID = 1L;

        public GuestException() {
            super(DEFAULT_MESSAGE);
        }
    }

    // Method bodies run by the aspect closures.

    static final JSONObject JoinPoint_getDisplayNameJSONImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns null when the key is absent, or when its value is not a JSON object; in the
        // latter case getJSONObject throws and the exception is logged.
        if (guest.hasDisplayName()) {
            try {
                return guest.guest.getJSONObject("displayName");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    static final DIDDisplayName JoinPoint_getDisplayNameImpl(DIDGuest guest, JoinPoint joinPoint) {
        // The whole guest object, not the displayName entry, is passed to DIDDisplayName. It may
        // be null before the first update.
        return new DIDDisplayName(guest.guest);
    }

    static final JSONArray JoinPoint_getEntitlementsJSONArrayImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns null unless entitlements is a non-empty array, since hasEntitlements also checks
        // the length. An empty array therefore comes back as null, not as an empty array.
        if (guest.hasEntitlements()) {
            try {
                return guest.guest.getJSONArray(ENTITLEMENTS_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    static final DIDEntitlements JoinPoint_getEntitlementsImpl(DIDGuest guest, JoinPoint joinPoint) {
        // The array or null goes straight into the DIDEntitlements constructor.
        return new DIDEntitlements(guest.getEntitlementsJSONArray());
    }

    static final String JoinPoint_getEtagImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns null when etag is missing, or when getString throws and the exception is logged.
        if (guest.hasEtag()) {
            try {
                return guest.guest.getString(ETAG_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    static final JSONObject JoinPoint_getGuestJSONImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns the live stored object, not a copy. Callers that modify it change the guest
        // directly, bypass update's merge and validation, and leave the cached token-free copy out
        // of step.
        return guest.guest;
    }

    static final DIDGuest JoinPoint_getInstanceImpl(JoinPoint joinPoint) {
        // Created on the first call; later calls return the same object, which the callback
        // getInstance also reads and updates.
        if (instance == null) {
            instance = new DIDGuest();
        }
        return instance;
    }

    static final void JoinPoint_getInstanceWithOptionsImpl(final Context context, final boolean fullPayload, final boolean forceRefresh, final OneIDCallback<GuestCallbackData> httpListener, JoinPoint joinPoint) {
        // Starts a timed event under a new correlation id. Each exit path below logs that event
        // exactly once, as success or failure, under the same id.
        DIDTracker tracker = com.evtetec.id.android.log.DIDTracker.getInstance(context);
        final String correlationId = tracker.correlationIdForNewTimedEvent("api:getguestdata", null, true);
        final DIDTrackerContext trackingContext = tracker.getTrackerContext(correlationId);

        // The tracker may return no context for the id, so every use of trackingContext is
        // null-guarded.
        if (trackingContext != null) {
            trackingContext.appendCodes(null, null, String.format("fullPayloadRequested(%b)", fullPayload));
            trackingContext.appendCodes(null, null, String.format("forceRefreshRequested(%b)", forceRefresh));
        }

        // Logged in means the cached guest holds a token. With no instance, or no token, control
        // falls through to the NOT_LOGGED_IN failure at the end.
        if (instance != null && instance.isLoggedIn()) {

            // The cache is reused unless forceRefresh is set, or fullPayload is requested and the
            // cached payload isn't full. Example: forceRefresh false, fullPayload true and payload
            // "reduced" triggers a refresh; forceRefresh false with fullPayload false returns the
            // cache whatever its payload.
            if (!forceRefresh && (!fullPayload || instance.isFullPayload())) {
                if (trackingContext != null) {
                    trackingContext.appendCodes(null, null, "localCopyReturned(true)");
                }

                // On this path the callback runs synchronously, before getInstance returns, and
                // receives the guest without its token.
                JSONObject guest = instance.getGuestJSONWithoutToken();

                tracker.logTimedEvent(correlationId, true);
                httpListener.onSuccess(new GuestCallbackData(58, guest));
                return;

            } else {
                if (trackingContext != null) {
                    trackingContext.appendCodes(null, null, "localCopyReturned(false)");
                }

                // The callback is held weakly while the request runs, so the pending request does
                // not keep it reachable. If it has been collected by the time a result arrives,
                // the outcome is still tracked but nothing is notified.
                final WeakReference<OneIDCallback<GuestCallbackData>> callbackReference = new WeakReference<OneIDCallback<GuestCallbackData>>(httpListener);
                // Session ids and reporting data go with the request only when a tracking context
                // exists; otherwise null is passed.
                GuestController.refreshGuestData(context, trackingContext != null ? trackingContext.getCurrentSessionIdsAndReporting() : null, new GuestController.GuestControllerListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Defaults used when the error carries no parsed response. They are
                        // replaced only when the error is a GuestControllerError whose response
                        // reports an error.
                        String errorCode = "GUEST_REFRESH_FAILURE";
                        String errorCategory = "UNKNOWN_ERROR";

                        if (error instanceof GuestControllerError) {
                            GuestControllerResponse gcResponse = ((GuestControllerError) error).getResponse();

                            if (gcResponse != null && gcResponse.hasError()) {
                                errorCode = gcResponse.getErrorCodes();

                                if (gcResponse.getError() != null) {
                                    errorCategory = gcResponse.getError().getKeyCategory();
                                }
                            }
                        }

                        // The code string may hold several comma-separated codes. Each is
                        // upper-cased with Locale.US before the critical-error check, and the
                        // first critical one logs the session out and ends the loop, so logout
                        // happens at most once.
                        String[] errorCodes = errorCode.split(",");

                        for (String ec: errorCodes) {

                            if (GuestControllerErrorCode.isInCriticalErrors(ec.toUpperCase(Locale.US))) {
                                DIDSessionManager.sharedInstance(context).logout();
                                break;
                            }
                       }

                        // Logout and error tracking happen even when the callback is gone; only
                        // the final notification depends on it.
                        OneIDCallback<GuestCallbackData> _httpListener = callbackReference.get();

                        if (_httpListener == null) {
                            DIDLogger.w(TAG, "getGuest failed but callback is missing");
                            tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                        }
                        tracker.trackError(correlationId, errorCode, errorCategory, null);
                        tracker.logTimedEvent(correlationId, false);

                        // Uses the HTTP status from the Volley network response when one exists,
                        // and 59 otherwise.
                        int statusCode = 59;
                        NetworkResponse resp = error.networkResponse;
                        if (resp != null) statusCode = resp.statusCode;
                        if (_httpListener != null) {
                            _httpListener.onFailure(new GuestCallbackData(statusCode, new DIDException(errorCode)));
                        }
                    }

                    @Override
                    public void onResponse(GuestControllerResponse response) {
                        OneIDCallback<GuestCallbackData> _httpListener = callbackReference.get();

                        if (_httpListener == null) {
                            DIDLogger.w(TAG, "getGuest completed successfully but callback is missing");
                            tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                        }

                        // A response with an error wins over any data it carries: nothing is
                        // stored, and the callback gets onFailure with the response's own status
                        // code.
                        GuestControllerResponse.Error error = response.getError();

                        if (error != null) {
                            String errorCodes = response.getErrorCodes();
                            DIDException exception = new DIDException(errorCodes);
                            int statusCode = response.getStatusCode();

                            tracker.trackError(correlationId, errorCodes, error.getKeyCategory(), null);

                            tracker.logTimedEvent(correlationId, false);

                            if (_httpListener != null) {
                                _httpListener.onFailure(new GuestCallbackData(statusCode, exception));
                            }

                            return;
                        }

                        // A response without data skips the update and reports the current cached
                        // guest as success.
                        if (response.hasData()) {
                            try {
                                // The instance is updated before the storage write. A rejected
                                // update leaves memory and storage unchanged, while a failed write
                                // leaves the new guest in memory only. The one-argument update is
                                // used, so token expirations are not reset.
                                DIDGuestDataStorageStrategy storage = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, DIDSessionConfig.getSSONamespace());
                                DIDGuest.instance.update(response.getData());
                                storage.setGuestData(instance.getGuestJSON().toString());
                            } catch (Exception e) {
                                // Any failure here, including the GuestException from update, is
                                // reported as GUEST_REFRESH_FAILURE with the cause attached.
                                DIDException exception = new DIDException(GUEST_REFRESH_FAILURE, e);
                                tracker.trackError(correlationId, GUEST_REFRESH_FAILURE, "FAILURE_BY_DESIGN", e.getMessage());
                                tracker.logTimedEvent(correlationId, false);

                                if (_httpListener != null) {
                                    _httpListener.onFailure(new GuestCallbackData(response.getStatusCode(), exception));
                                }

                                return;
                            }
                        }

                        // update has just cleared the cached copy, so this call rebuilds it and
                        // the callback sees the freshly merged data without its token.
                        JSONObject guest = instance.getGuestJSONWithoutToken();
                        tracker.logTimedEvent(correlationId, true);

                        if (_httpListener != null){
                            _httpListener.onSuccess(new GuestCallbackData(58, guest));
                        }
                    }
                });
            }
            return;
        }

        // Reached when there is no instance or it has no token. The failure is reported
        // synchronously with status 4 and the NOT_LOGGED_IN code.
        String errorKey = "NOT_LOGGED_IN";
        DIDLogger.e(TAG, "Attempt to get guest when not logged in.");

        tracker.trackError(correlationId, errorKey, "FAILURE_BY_DESIGN", null);
        tracker.logTimedEvent(correlationId, false);
        httpListener.onFailure(new GuestCallbackData(4, new DIDException(errorKey)));
    }

    static final JSONObject JoinPoint_getProfileJSONImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns null when profile is missing, or when its value is not a JSON object and the
        // exception is logged.
        if (guest.hasProfile()) {
            try {
                return guest.guest.getJSONObject("profile");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    static final DIDProfile JoinPoint_getProfileImpl(DIDGuest guest, JoinPoint joinPoint) {
        // DIDProfile receives null when there is no usable profile object.
        return new DIDProfile(guest.getProfileJSON());
    }

    static final String JoinPoint_getS2Impl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns s2 as stored, which update has URL-encoded unless the value already decoded to
        // something different.
        if (guest.hasS2()) {
            try {
                return guest.guest.getString(S2_COOKIE_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    static final DIDToken JoinPoint_getTokenInternalImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Builds a new DIDToken from getTokenJSON on each call; that JSON is null when there is no
        // token. It matches getTokenImpl but runs under its own join point.
        return new DIDToken(guest.getTokenJSON());
    }

    static final JSONObject JoinPoint_getTokenJSONImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Returns null when there is no token key, or when its value is not a JSON object and the
        // exception is logged.
        if (guest.hasToken()) {
            try {
                return guest.guest.getJSONObject("token");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return null;
    }

    static final DIDToken JoinPoint_getTokenImpl(DIDGuest guest, JoinPoint joinPoint) {
        return new DIDToken(guest.getTokenJSON());
    }

    static final boolean JoinPoint_hasDisplayNameImpl(DIDGuest guest, JoinPoint joinPoint) {
        return DIDUtils.hasKey(guest.guest, "displayName");
    }

    static final boolean JoinPoint_hasEntitlementsImpl(DIDGuest guest, JoinPoint joinPoint) {
        boolean hasEntitlements = false;

        try {
            // True only for a non-empty array. A value of another type makes getJSONArray throw;
            // the exception is logged and the result stays false. Example: [] gives false, ["x"]
            // gives true.
            if (DIDUtils.hasKey(guest.guest, ENTITLEMENTS_KEY)) {
                hasEntitlements = guest.guest.getJSONArray(ENTITLEMENTS_KEY).length() > 0;
            }
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        return hasEntitlements;
    }

    static final boolean JoinPoint_hasEtagImpl(DIDGuest guest, JoinPoint joinPoint) {
        return DIDUtils.hasKey(guest.guest, ETAG_KEY);
    }

    static final boolean JoinPoint_hasGuestImpl(DIDGuest guest, JoinPoint joinPoint) {
        // The timing methods check this together with hasToken before they build a DIDToken.
        return !DIDUtils.isNullOrEmpty(guest.guest);
    }

    static final boolean JoinPoint_hasProfileImpl(DIDGuest guest, JoinPoint joinPoint) {
        return DIDUtils.hasKey(guest.guest, "profile");
    }

    static final boolean JoinPoint_hasS2Impl(DIDGuest guest, JoinPoint joinPoint) {
        return DIDUtils.hasKey(guest.guest, S2_COOKIE_KEY);
    }

    static final boolean JoinPoint_hasTokenImpl(DIDGuest guest, JoinPoint joinPoint) {
        return DIDUtils.hasKey(guest.guest, "token");
    }

    static final boolean JoinPoint_isAccessTokenExpiredImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Only negative remaining seconds count as expired. secondsUntilTokenExpiration returns
        // zero when there is no guest or token, so that case reads as not expired.
        return guest.secondsUntilTokenExpiration() < 0;
    }

    static final boolean JoinPoint_isFullPayloadImpl(DIDGuest guest, JoinPoint joinPoint) {
        // optString with a null default makes a missing payload key compare as not full, because
        // equalsIgnoreCase(null) is false.
        return guest.hasGuest() ? PAYLOAD_TYPE_FULL.equalsIgnoreCase(guest.guest.optString(PAYLOAD_KEY, null)) : false;
    }

    static final boolean JoinPoint_isLoggedInImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Logged-in status is exactly the presence of a token key; expiry times are not
        // considered.
        return guest.hasToken();
    }

    static final boolean JoinPoint_isRefreshTokenExpiredImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Only negative remaining seconds on the refresh token count as expired.
        return guest.secondsUntilRefreshTokenExpiration() < 0;
    }

    static final long JoinPoint_secondsUntilLowTrustImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Zero when there is no guest or token; otherwise a DIDToken built from the current token
        // JSON supplies the seconds.
        return guest.hasGuest() && guest.hasToken() ? guest.getTokenInternal().secondsUntilLowTrust() : 0;
    }

    static final long JoinPoint_secondsUntilRefreshTokenExpirationImpl(DIDGuest guest, JoinPoint joinPoint) {
        // Asks a DIDToken built from the current token JSON for the seconds left before the
        // refresh token expires.
        return guest.getTokenInternal().getSecondsUntilRefreshTokenExpiration();
    }

    static final long JoinPoint_secondsUntilTokenExpirationImpl(DIDGuest guest, JoinPoint joinPoint) {
        return guest.hasGuest() && guest.hasToken() ? guest.getTokenInternal().secondsUntilTokenExpiration() : 0;
    }

    /**
     * Replaces the guest in stages: merge with the current guest, carry over high trust, fill
     * token timestamps, validate, encode s2, then store. The incoming object is modified in place
     * and becomes the stored guest, so the caller's JSONObject ends up shared with this instance.
     */
    static final void JoinPoint_updateImpl(DIDGuest guest, JSONObject newGuest, boolean resetTokenExpirations, JoinPoint joinPoint) {
        try {
            // Null or empty input clears both the guest and its cached copy, token included, and
            // returns without error.
            if (DIDUtils.isNullOrEmpty(newGuest)) {
                guest.guest = null;
                guest.guestWithoutToken = null;
                return;
            }

            try {
                // Any key that is missing or JSON null in newGuest but non-null in the current
                // guest takes the current value. JSONObject.isNull is also true for missing keys,
                // so the second loop covers keys newGuest lacks. Example: current {token:T,
                // profile:P}, new {token:T2, profile:null, etag:E} becomes {token:T2, profile:P,
                // etag:E}.
                if (guest.hasGuest()) {
                    JSONObject guestJSON = guest.getGuestJSON();
                    Iterator<String> keys = newGuest.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();

                        if (newGuest.isNull(key) && !guestJSON.isNull(key)) {
                            newGuest.put(key, guestJSON.get(key));
                        }
                    }

                    keys = guestJSON.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();

                        if (newGuest.isNull(key) && !guestJSON.isNull(key)) {
                            newGuest.put(key, guestJSON.get(key));
                        }
                    }
                }

                // If the current token has a high-trust time and the new token lacks high_trust,
                // the old time is written into the new token as an ISO 8601 string, so the refresh
                // keeps it.
                if (guest.hasToken() && guest.getTokenInternal().hasHighTrust() && DIDUtils.hasKey(newGuest, "token") && !DIDUtils.hasKey(newGuest.getJSONObject("token"), "high_trust")) {
                    newGuest.getJSONObject("token").put("high_trust", DIDUtils.toISO8601Time(guest.getTokenInternal().getHighTrust()));
                }

                // Runs after the merge, so a token inherited from the current guest also goes
                // through setTokenTimestamps. The returned JSON replaces the token entry.
                if (DIDUtils.hasKey(newGuest, "token")) {
                    newGuest.put("token", guest.setTokenTimestamps(newGuest.getJSONObject("token"), resetTokenExpirations));
                }
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }

            // Rejects an empty object or one without a token key. After a completed merge, this
            // fails only when neither newGuest nor the current guest had a token. Nothing has been
            // stored yet, so the current guest stays as it was.
            if (!validGuestJSON(newGuest)) {
                throw guest.new GuestException();
            }

            // s2 is encoded on the object that gets stored. Clearing the cache makes
            // getGuestJSONWithoutToken rebuild from the new guest.
            guest.guest = guest.guaranteeS2EncodingSafety(newGuest);
            guest.guestWithoutToken = null;
        } catch (Throwable throwable) {
            // GuestException and any other throwable pass through rethrow unchanged, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Middle layer of update(JSONObject, boolean), reached from the invocation-count aspect's
     * closure. It wraps the real update in a closure for TraceAspect and passes the same join
     * point on.
     */
    static final void JoinPoint_updateWithResetTracedImpl(DIDGuest guest, JSONObject newGuest, boolean resetTokenExpirations, JoinPoint joinPoint) {
        try {
            TraceAspect traceAspect = TraceAspect.aspectOf();
            Object[] state = new Object[]{guest, newGuest, Conversions.booleanObject(resetTokenExpirations), joinPoint};
            traceAspect.weaveJoinPoint(new DIDGuest$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of update(JSONObject). It calls update(newGuest, false), which goes through its own
     * aspect layers, so a plain update runs the full two-argument path with no expiration reset.
     */
    static final void JoinPoint_updateDefaultImpl(DIDGuest guest, JSONObject newGuest, JoinPoint joinPoint) {
        try {
            guest.update(newGuest, false);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Middle layer of update(JSONObject), reached from DIDGuest$AjcClosure7. It wraps the body in
     * DIDGuest$AjcClosure5 for TraceAspect and passes the same join point on.
     */
    static final void JoinPoint_updateTracedImpl(DIDGuest guest, JSONObject newGuest, JoinPoint joinPoint) {
        try {
            TraceAspect traceAspect = TraceAspect.aspectOf();
            Object[] state = new Object[]{guest, newGuest, joinPoint};
            traceAspect.weaveJoinPoint(new DIDGuest$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final boolean JoinPoint_validGuestJSONImpl(JSONObject json, JoinPoint joinPoint) {
        // Valid means non-empty and holding a token key; the token's contents are not checked.
        return !DIDUtils.isNullOrEmpty(json) && DIDUtils.hasKey(json, "token");
    }

    /**
     * Static, so the join point has no this or target and the closure state holds only the join
     * point. The call is counted by DIDInvocationCountAspect.
     */
    @DIDInstrumented
    public static DIDGuest getInstance() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getInstanceJoinPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{joinPoint};
            return (DIDGuest) aspect.weaveJoinPoint(new DIDGuest$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Goes through TraceAspect only, not the invocation-count aspect. The join point carries all
     * four arguments with the booleans boxed, and the state repeats them with the join point last,
     * the order DIDGuest$AjcClosure3 reads.
     */
    @DIDTrace
    public static void getInstance(Context context, boolean fullPayload, boolean forceRefresh, OneIDCallback<GuestCallbackData> httpListener) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getInstanceWithOptionsJoinPoint, null, null, new Object[]{context, Conversions.booleanObject(fullPayload), Conversions.booleanObject(forceRefresh), httpListener});
            TraceAspect traceAspect = TraceAspect.aspectOf();
            Object[] state = new Object[]{context, Conversions.booleanObject(fullPayload), Conversions.booleanObject(forceRefresh), httpListener, joinPoint};
            traceAspect.weaveJoinPoint(new DIDGuest$AjcClosure3(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the join point has no this or target, and the closure state is {guestJSON,
     * joinPoint}.
     */
    @DIDInstrumented
    static boolean validGuestJSON(JSONObject guestJSON) {
        try {
            JoinPoint joinPoint = Factory.makeJP(validGuestJSONJoinPoint, null, null, guestJSON);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{guestJSON, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure59(state).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get display name
     *
     * @return DIDDisplayName
     */
    @DIDInstrumented
    public DIDDisplayName getDisplayName() {
        // Same shape as the accessors below: a join point with this as both this and target, state
        // {this, joinPoint} in the order the closure reads, and the aspect's weaveJoinPoint result
        // cast to the return type. The body is the matching JoinPoint_*Impl method, reached
        // through the closure's run.
        try {
            JoinPoint joinPoint = Factory.makeJP(getDisplayNameJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (DIDDisplayName) aspect.weaveJoinPoint(new DIDGuest$AjcClosure41(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get display name json
     *
     * @return JSONObject
     */
    @DIDInstrumented
    public JSONObject getDisplayNameJSON() {
        // Result is null when there is no displayName, or when it is not a JSON object.
        try {
            JoinPoint joinPoint = Factory.makeJP(getDisplayNameJSONJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure43(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get entitlements
     *
     * @return DIDEntitlements
     */
    @DIDInstrumented
    public DIDEntitlements getEntitlements() {
        // The result wraps the entitlements array, or null when entitlements is missing or empty.
        try {
            JoinPoint joinPoint = Factory.makeJP(getEntitlementsJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (DIDEntitlements) aspect.weaveJoinPoint(new DIDGuest$AjcClosure39(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get entitlements json
     *
     * @return JSONArray
     */
    @DIDInstrumented
    public JSONArray getEntitlementsJSONArray() {
        try {
            // Result is null for a missing or empty entitlements array, not an empty JSONArray.
            JoinPoint joinPoint = Factory.makeJP(getEntitlementsJSONArrayJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (JSONArray) aspect.weaveJoinPoint(new DIDGuest$AjcClosure37(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get etag.
     *
     * @return the current etag string or null.
     */
    @DIDInstrumented
    public String getEtag() {
        try {
            // Result is null when no etag is stored.
            JoinPoint joinPoint = Factory.makeJP(getEtagJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuest$AjcClosure45(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get guest json object
     *
     * @return JSONObject
     */
    @DIDInstrumented
    public JSONObject getGuestJSON() {
        try {
            // Result is the live stored object; changes made to it bypass update.
            JoinPoint joinPoint = Factory.makeJP(getGuestJSONJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get profile
     *
     * @return DIDProfile
     */
    @DIDInstrumented
    public DIDProfile getProfile() {
        try {
            // The result is always a new DIDProfile, even when the guest has no profile.
            JoinPoint joinPoint = Factory.makeJP(getProfileJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (DIDProfile) aspect.weaveJoinPoint(new DIDGuest$AjcClosure33(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get profile json
     *
     * @return JSONObject
     */
    @DIDInstrumented
    public JSONObject getProfileJSON() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getProfileJSONJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure31(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get s2 cookie.
     *
     * @return the current s2 cookie or null.
     */
    @DIDInstrumented
    public String getS2() {
        try {
            // Result is s2 as stored, normally in URL-encoded form.
            JoinPoint joinPoint = Factory.makeJP(getS2JoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuest$AjcClosure35(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get token
     */
    @DIDInstrumented
    @Deprecated
    public DIDToken getToken() {
        try {
            // Marked deprecated; it returns the same kind of DIDToken as getTokenInternal through
            // a separate join point.
            JoinPoint joinPoint = Factory.makeJP(getTokenJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (DIDToken) aspect.weaveJoinPoint(new DIDGuest$AjcClosure27(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInternalElement
    public DIDToken getTokenInternal() {
        try {
            // update and the timing methods read the token through this method, so each of those
            // calls is also counted.
            JoinPoint joinPoint = Factory.makeJP(getTokenInternalJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (DIDToken) aspect.weaveJoinPoint(new DIDGuest$AjcClosure29(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Get token json
     */
    @DIDInstrumented
    public JSONObject getTokenJSON() {
        try {
            // Result is null when the guest has no token object.
            JoinPoint joinPoint = Factory.makeJP(getTokenJSONJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure25(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasDisplayName() {
        try {
            JoinPoint joinPoint = Factory.makeJP(hasDisplayNameJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            // The boxed Boolean from the closure is unboxed with Conversions.booleanValue; the
            // other boolean wrappers below do the same.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure53(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasEntitlements() {
        try {
            // Counts only a non-empty entitlements array as present.
            JoinPoint joinPoint = Factory.makeJP(hasEntitlementsJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure57(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasEtag() {
        try {
            JoinPoint joinPoint = Factory.makeJP(hasEtagJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure61(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasGuest() {
        try {
            // hasGuest is false when the guest is null or empty according to
            // DIDUtils.isNullOrEmpty.
            JoinPoint joinPoint = Factory.makeJP(hasGuestJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure47(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasProfile() {
        try {
            JoinPoint joinPoint = Factory.makeJP(hasProfileJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure51(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasS2() {
        try {
            JoinPoint joinPoint = Factory.makeJP(hasS2JoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure55(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean hasToken() {
        try {
            JoinPoint joinPoint = Factory.makeJP(hasTokenJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure49(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean isAccessTokenExpired() {
        try {
            // Expired means the access token's remaining seconds are below zero.
            JoinPoint joinPoint = Factory.makeJP(isAccessTokenExpiredJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure19(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInternalElement
    protected boolean isFullPayload() {
        try {
            // Protected and marked internal; the callback getInstance uses it to decide whether a
            // cached guest satisfies a full-payload request.
            JoinPoint joinPoint = Factory.makeJP(isFullPayloadJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure65(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean isLoggedIn() {
        try {
            // The callback getInstance checks this before serving or refreshing, and treats false
            // as not logged in.
            JoinPoint joinPoint = Factory.makeJP(isLoggedInJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure63(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public boolean isRefreshTokenExpired() {
        try {
            // Expired means the refresh token's remaining seconds are below zero.
            JoinPoint joinPoint = Factory.makeJP(isRefreshTokenExpiredJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure21(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public long secondsUntilLowTrust() {
        try {
            JoinPoint joinPoint = Factory.makeJP(secondsUntilLowTrustJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            // The boxed Long from the closure is unboxed with Conversions.longValue; the two other
            // seconds wrappers do the same.
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure23(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public long secondsUntilRefreshTokenExpiration() {
        try {
            JoinPoint joinPoint = Factory.makeJP(secondsUntilRefreshTokenExpirationJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure17(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInstrumented
    public long secondsUntilTokenExpiration() {
        try {
            JoinPoint joinPoint = Factory.makeJP(secondsUntilTokenExpirationJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure15(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Update guest json object
     *
     * @param newGuest
     * @throws GuestException
     */
    @DIDTrace
    @DIDInstrumented
    public void update(JSONObject newGuest) throws GuestException {
        // Two aspect layers: DIDInvocationCountAspect receives DIDGuest$AjcClosure7, whose body
        // hands DIDGuest$AjcClosure5 to TraceAspect, whose body calls update(newGuest, false).
        try {
            JoinPoint joinPoint = Factory.makeJP(updateJoinPoint, this, this, newGuest);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, newGuest, joinPoint};
            aspect.weaveJoinPoint(new DIDGuest$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDTrace
    @DIDInstrumented
    public void update(JSONObject newGuest, boolean resetTokenExpirations) throws GuestException {
        // Same two layers, using DIDGuest$AjcClosure11 and then DIDGuest$AjcClosure9, and ending
        // in JoinPoint_updateImpl. The reset flag is boxed both in the join point arguments and in
        // the state.
        try {
            JoinPoint joinPoint = Factory.makeJP(updateWithResetJoinPoint, this, this, newGuest, Conversions.booleanObject(resetTokenExpirations));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = new Object[]{this, newGuest, Conversions.booleanObject(resetTokenExpirations), joinPoint};
            aspect.weaveJoinPoint(new DIDGuest$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable T has no runtime effect, so the original
        // throwable, checked or not, is thrown as is. The RuntimeException return type lets
        // callers write "throw rethrow(...)", which Java's flow analysis accepts as the end of the
        // method.
        throw (T) thrown;
    }

}
