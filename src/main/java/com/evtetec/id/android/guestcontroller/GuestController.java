/*
 * Sends guest-account calls (social login, guest read and update, marketing signup, profile edits,
 * token refresh, refresh-token login, logout, activity permission lookup and API-key issuance) to
 * the base URL from the session config, through a shared Volley queue. Static methods build
 * GuestControllerRequest objects and tag them with TAG. Instance methods build
 * ImprovedGuestControllerRequest objects under one tracking tag, so cancelPendingRequests,
 * refreshToken and loginSSO can drop earlier ones. Successful guest and profile updates refresh
 * the DIDGuest singleton and persist its JSON through the caller's storage strategy. An API key is
 * cached in private shared preferences, and createMarketing clears it and retries once when the
 * key is rejected or rate-limited.
 */
package com.evtetec.id.android.guestcontroller;

import com.evtetec.id.android.DIDSessionManagerRecoverableFailure;

import com.evtetec.id.android.DIDResult;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDGuestProfile;
import com.evtetec.id.android.DIDLogLevel;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionManagerFailure;
import com.evtetec.id.android.DIDSessionManagerUnrecoverableFailure;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.IDIDSessionManager;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin client for the guest controller service.
 */
@DIDInternalElement
@Instrumented
public class GuestController implements DIDEventParams {

    /**
     * Serves as the log tag, as the queue tag for the static requests and as the
     * shared-preferences file name. Renaming it moves the preferences file, so a previously stored
     * API key would no longer be found.
     */
    static final String TAG = GuestController.class.getSimpleName();

    /**
     * Used both as the response header that carries a new API key and as the path segment appended
     * by handleApiRequest.
     */
    static final String API_CALL_KEY = "api-key";
    /**
     * Header name that carries the "BEARER " access token in guest, profile and activity requests.
     */
    static final String AUTHORIZATION_KEY = "Authorization";

    public static final String HEADERS_KEY = "headers";
    public static final String RESPONSE_KEY = "response";
    public static final String STATUS_KEY = "status";

    /**
     * JSON field names read from error bodies. DATA and ERROR are read by setProfile's error
     * handler, and ERROR_CODE by getApiKey.
     */
    static final String DATA = "data";
    static final String ERROR = "error";
    static final String ERROR_ERRORS = "errors";
    static final String ERROR_CODE = "code";
    static final String ERROR_KEY_CATEGORY = "keyCategory";

    /**
     * getApiKey passes back the code of the first error in this category verbatim as the error
     * message.
     */
    static final String ERROR_CATEGORY_FAILURE_BY_DESIGN = "FAILURE_BY_DESIGN";

    static final String ERROR_CATEGORY = "category";
    /**
     * Reported by getApiKey when a success lacks the key header, or when an error body has errors
     * but none in the failure-by-design category.
     */
    private static final String ERROR_CODE_UNKNOWN_ERROR_CATEGORY = "UNKNOWN_ERROR_CATEGORY";

    static final String ERROR_CODE_CLIENT_NOT_FOUND = "CLIENT_NOT_FOUND";
    /**
     * createMarketing treats an error message equal to this value like an invalid key and retries
     * once with a fresh key.
     */
    static final String ERROR_CODE_RATE_LIMITED = "RATE_LIMITED";

    /**
     * Replaces the Volley message in getApiKey when the error response reports a connectivity
     * error, unless an error body overrides it afterwards.
     */
    private static final String ERROR_CODE_CONNECTIVITY_ERROR = "CONNECTIVITY_ERROR";
    /**
     * Preference key under which the API key is stored; writing null removes it.
     */
    private static final String GC_API_KEY = "GC_API_KEY";

    /**
     * Callback for the static request methods; it is invoked on whatever thread delivers the
     * Volley result, and onErrorResponse may receive null when a method rejects its input before
     * sending.
     */
    @DIDInternalElement
    public interface GuestControllerListener {
        void onErrorResponse(VolleyError error);
        void onResponse(GuestControllerResponse response);
    }

    /**
     * Used for main-looper handlers, the tracker and the shared preferences read by the instance
     * methods.
     */
    protected Context context;

    /**
     * Queue used by the instance methods; the static methods look up
     * VolleyManager.getInstance(context) themselves because they have no instance.
     */
    protected VolleyManager volleyManager;

    static final String API_KEY_PREFIX = "APIKEY ";
    /**
     * Every instance-method request is queued under this tag, so one cancelPendingRequests call
     * drops them all, including an in-flight API-key request.
     */
    private static final String GUEST_CONTROLLER_REQUEST_TRACKING_TAG = "com.evtetec.id.android.improvedguestcontroller.GUEST_CONTROLLER_REQUEST_TRACKING_TAG";

    /**
     * Error message that, like RATE_LIMITED, makes createMarketing clear the stored key and retry.
     */
    private static final String ERROR_MESSAGE_API_KEY_INVALID = "API_KEY_INVALID";

    /**
     * Wraps an app listener so the response is handed over on the main looper instead of the
     * Volley delivery thread. A null listener is accepted, and the response is then dropped.
     */
    private class UiInvokerResponseListener implements Response.Listener<ImprovedGuestControllerResponse> {
        private final Response.Listener<ImprovedGuestControllerResponse> successListener;

        private UiInvokerResponseListener(Response.Listener<ImprovedGuestControllerResponse> successListener) {
            this.successListener = successListener;
        }

        @Override
        public void onResponse(final ImprovedGuestControllerResponse response) {
            if (successListener != null) {
                // A fresh Handler is created per response; context must therefore still be valid
                // when the response arrives.
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        successListener.onResponse(response);
                    }
                };
                mainHandler.post(myRunnable);
            }
        }

    }

    /**
     * Error-side counterpart of UiInvokerResponseListener: it reposts the VolleyError to the main
     * looper and ignores it when no listener was given.
     */
    private class UiInvokerErrorResponseListener implements Response.ErrorListener {
        private final Response.ErrorListener errorListener;

        @Override
        public void onErrorResponse(final VolleyError error) {
            if (errorListener != null) {
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        errorListener.onErrorResponse(error);
                    }
                };
                mainHandler.post(myRunnable);
            }
        }

        private UiInvokerErrorResponseListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
        }

    }

    /**
     * Constructor
     *
     * @param context App Context.
     */
    @DIDInternalElement
    public GuestController(Context context) {
        // The context is kept for handlers, preferences and the tracker, so it should outlive any
        // queued request.
        this.context = context;
        volleyManager = VolleyManager.getInstance(context);
    }

    /**
     * POSTs social-login parameters to /guest/login/social. A null params reports
     * onErrorResponse(null) synchronously and sends nothing. The result reaches the listener
     * unchanged.
     */
    @DIDInternalElement
    public static void loginSocial(final Context context, final Map<String, String> providedHeaders, final JSONObject params, final GuestControllerListener listener) {
        String url = DIDSessionConfig.getGCBaseUrl() + "/guest/login/social";
        if (params == null) {
            listener.onErrorResponse(null);
            return;
        }
        // Any "email" key in the parameters switches the call to the one-click variant via the
        // oneClick=true query parameter.
        if (params.has("email")) {
            url = url + "?oneClick=true";
        }
        // setHeader may return the caller's map with the logging flag added, a new map, or the
        // input unchanged (possibly null).
        Map<String, String> headers = setHeader(providedHeaders);
        GuestControllerRequest<GuestControllerResponse> request =
                null;
        String requestText = null;
        // params is declared as a JSONObject, so the instrumentation branch produces the request
        // body text.
        if(!(params instanceof JSONObject)) {
            requestText = params.toString();
        } else {
            requestText = JSONObjectInstrumentation.toString(params);
        }
        // Method code 1 is Volley's POST. The request is tagged with TAG, not the tracking tag, so
        // cancelPendingRequests does not cancel it.
        request = new GuestControllerRequest<>(
                context,
                1, // POST
                url,
                GuestControllerResponse.class,
                headers,
                requestText,
                false,
                new Response.Listener<GuestControllerResponse>() {
                    @Override
                    public void onResponse(final GuestControllerResponse response) {
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
        VolleyManager.getInstance(context).addToRequestQueue(request, GuestController.TAG);
    }

    /**
     * GETs the current guest record from /guest/{swid}. Without a token that has both a SWID and
     * an access token, it reports an AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN error synchronously
     * and sends nothing.
     */
    @DIDInternalElement
    public static void refreshGuestData(final Context context, final Map<String, String> providedHeaders, final GuestControllerListener listener) {
        DIDGuest guest = DIDGuest.getInstance();
        if (!guest.hasToken() || !guest.getTokenInternal().hasSWID() || !guest.getTokenInternal().hasAccessToken()) {
            listener.onErrorResponse(new GuestControllerError("AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN"));
            return;
        }
        String url = DIDSessionConfig.getGCBaseUrl() + "/guest/" + guest.getTokenInternal().getSWID();
        // The Authorization header is added first and the caller's headers afterwards, so a
        // caller-supplied header with the same name replaces it.
        Map<String, String> headers = setHeader(getAuthorizationHeader());
        if(providedHeaders != null) {
            headers.putAll(providedHeaders);
        }
        // Method code 0 is Volley's GET; a null body is passed because a GET sends none.
        GuestControllerRequest<GuestControllerResponse> request =
                new GuestControllerRequest<>(
                        context,
                        0, // GET
                        url,
                        GuestControllerResponse.class,
                        headers,
                        null,
                        false,
                        new Response.Listener<GuestControllerResponse>() {
                            @Override
                            public void onResponse(final GuestControllerResponse response) {
                                listener.onResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                listener.onErrorResponse(error);
                            }
                        });

        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    /**
     * POSTs guestJson to /guest/{swid} for the current guest. On a response with data, it merges
     * that data into the DIDGuest singleton and persists the result through storage before the
     * listener runs. Without a complete token, it calls onErrorResponse(null) and sends nothing.
     */
    @DIDInternalElement
    public static void updateGuest(final Context context, final Map<String, String> providedHeaders, String guestJson, final DIDGuestDataStorageStrategy storage, final GuestControllerListener listener) {
        DIDGuest guest = DIDGuest.getInstance();
        DIDToken token = guest.getTokenInternal();
        if (!guest.hasToken() || !token.hasSWID() || !token.hasAccessToken()) {
            listener.onErrorResponse(null);
            return;
        }

        String url = DIDSessionConfig.getGCBaseUrl() + "/guest/" + token.getSWID();
        Map<String, String> headers = setHeader(getAuthorizationHeader());
        if(providedHeaders != null) {
            headers.putAll(providedHeaders);
        }
        GuestControllerRequest<GuestControllerResponse> request = new GuestControllerRequest<>(
                context,
                1, // POST
                url,
                GuestControllerResponse.class,
                headers,
                guestJson,
                false,
                new Response.Listener<GuestControllerResponse>() {
                    @Override
                    public void onResponse(final GuestControllerResponse response) {
                        // A response without data skips the local update and storage write but
                        // still reaches the listener.
                        if (response.hasData()) {
                            try {
                                DIDGuest didGuest = DIDGuest.getInstance();
                                // The stored text is taken from getGuestJSON after update, so
                                // storage holds the full merged record rather than only the
                                // response fields.
                                didGuest.update(response.getData());
                                // Store the updated guest record
                                String responseText;

                                JSONObject guestJSON;
                                if(!((guestJSON = didGuest.getGuestJSON()) instanceof JSONObject)) {
                                    responseText = guestJSON.toString();
                                } else {
                                    responseText = JSONObjectInstrumentation.toString(guestJSON);
                                }
                                storage.setGuestData(responseText);

                            } catch (DIDGuest.GuestException e) {
                                DIDLogger.logException(TAG, e);
                            }
                        }
                        // Runs after the storage write, so a listener that reads storage sees the
                        // updated record.
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    /**
     * Public entry point; it makes the first attempt, leaving one retry available for a rejected
     * API key.
     */
    @DIDInternalElement
    public void createMarketing(final Context context, final Map<String, String> providedHeaders, String marketingJson, final GuestControllerListener listener) {
        createMarketing(context, providedHeaders, marketingJson, listener, false);
    }

    /**
     * retryingWithNewApiKey limits the key-refresh retry to one. The second attempt passes true,
     * so a repeated failure goes straight to the listener.
     */
    @DIDInternalElement
    final void createMarketing(final Context context, final Map<String, String> providedHeaders, final String marketingJson, final GuestControllerListener listener, final boolean retryingWithNewApiKey) {
        String url = DIDSessionConfig.getGCBaseUrl() + "/marketing";

        Map<String, String> headers = new HashMap<>();
        // setHeader mutates the given non-null map in place, so its return value is not needed
        // here.
        setHeader(headers);
        if (providedHeaders != null) {
            headers.putAll(providedHeaders);
        }

        GuestControllerRequest<GuestControllerResponse> request =
                new GuestControllerRequest<>(
                        context,
                        1, // POST
                        url,
                        GuestControllerResponse.class,
                        headers,
                        marketingJson,
                        true,
                        new Response.Listener<GuestControllerResponse>() {
                            @Override
                            public void onResponse(final GuestControllerResponse response) {
                                // Whenever the response has data, it stores the "api-key" response
                                // header. A missing header stores null, which removes any cached
                                // key.
                                if(response.hasData()) {
                                    setGuestControllerAPIKeyToStore(context, response.getHeaders().get("api-key"));
                                }
                                listener.onResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {

                                // Example: the first call fails with message RATE_LIMITED and the
                                // flag false. The stored key is cleared, getApiKey asks for a new
                                // one, and createMarketing runs again with true. Any failure of
                                // that second run goes to the listener.
                                if(! retryingWithNewApiKey && (ERROR_MESSAGE_API_KEY_INVALID.equals(error.getMessage()) || ERROR_CODE_RATE_LIMITED.equals(error.getMessage()))) {
                                    setGuestControllerAPIKeyToStore(context, null);
                                    // The key and error passed to onComplete are ignored, so the
                                    // retry runs whether or not a new key was obtained.
                                    getApiKey(new ApiKeyResponse() {
                                        @Override
                                        public void onComplete(String apiKey, String errorMessage) {
                                            createMarketing(context, providedHeaders, marketingJson, listener, true);
                                        }
                                    });
                                } else {
                                    listener.onErrorResponse(error);
                                }

                            }
                        });
        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    @DIDInternalElement
    public void cancelPendingRequests() {
        // Cancels only requests queued under the tracking tag. The static methods' requests are
        // tagged with TAG and stay queued.
        volleyManager.cancelPendingRequests(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    /**
     * POSTs the profile's guest-controller JSON to /guest/{swid} under a timed tracker event. A
     * null profile or a logged-out guest is only logged, and neither callback runs. Success merges
     * the response into DIDGuest, persists it and posts success to the main looper. Errors post a
     * recoverable failure when the error body parses, and an unrecoverable one otherwise.
     */
    @DIDInternalElement
    public void setProfile(final DIDGuestProfile profile, final DIDGuestDataStorageStrategy storage, final IDIDSessionManager.RequestSuccess<JSONObject> success, final IDIDSessionManager.RequestFailure failure) throws Exception {
        if (profile == null) {
            DIDLogger.e(TAG, "Profile parameter is required.");
            return;
        }
        DIDLogger.d(TAG, String.format("setProfile input profile: %s", profile.toString()));

        if( ! DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Attempting to update profile fields when there's no guest logged in.");
            return;
        }

        try {
            final DIDTracker tracker = DIDTracker.getInstance(context);
            final String timedEventEventName = "api:seteditableprofilefields";
            // This correlation id links the headers, trackError and logTimedEvent calls in both
            // callbacks to the same timed event.
            final String correlationId = tracker.correlationIdForNewTimedEvent(timedEventEventName, false);

            final JSONObject profileJson = profile.toGuestControllerJSON();

            // Spin up the Request
            Map<String, String> headers = new HashMap<>();
            // Authorization comes first, and the tracker's session and reporting headers are
            // merged over it.
            headers.put(AUTHORIZATION_KEY, "BEARER " + DIDGuest.getInstance().getTokenInternal().getAccessToken());
            DIDTrackerContext trackerContext = tracker.getTrackerContext(correlationId);
            headers.putAll(trackerContext.getCurrentSessionIdsAndReporting());

            final String swid = DIDGuest.getInstance().getTokenInternal().getSWID();
            // appendPath encodes the SWID as a single path segment beneath /guest.
            Uri.Builder builder = getGuestControllerBaseGuestURL().appendPath(swid);
            String urlString = builder!=null ? builder.toString() : null;

            // Only header names are logged, so the bearer token value stays out of the debug log.
            DIDLogger.d(TAG, String.format("setProfileFields:\nurl:%s\nheaders:%s\nrequest:%s", urlString, headers.keySet().toString(), profileJson!=null ? JSONObjectInstrumentation.toString(profileJson, 2) : null));
            ImprovedGuestControllerRequest request = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, urlString)
                    .headers(headers)
                    .requestBody(profileJson)
                    .listener(new Response.Listener<ImprovedGuestControllerResponse>() {
                        @Override
                        public void onResponse(final ImprovedGuestControllerResponse response) {

                            // Starts as true and turns false only when processing the response
                            // throws.
                            boolean tracked = true;
                            String keyErrorCode = null;
                            String keyErrorCategory = null;
                            String errorMessage = null;

                            try {
                                final JSONObject data = response.getData();
                                // getString throws when "etag" is absent, and a null data throws
                                // as well. Either way control moves to the catch block and the
                                // caller gets an unrecoverable failure.
                                String profileTag = data.getString("etag");
                                // Copies the server's etag into the caller's profile object, which
                                // it mutates in place, whenever the two differ.
                                if (!profileTag.equals(profile.getEtag())) {
                                    profile.setEtag(profileTag);
                                }
                                String responseText;
                                if(!(data instanceof JSONObject)) {
                                    responseText = data.toString(2);
                                } else {
                                    responseText = JSONObjectInstrumentation.toString(data, 2);
                                }
                                DIDLogger.i(TAG, String.format("GuestController Response:\n%s", responseText));

                                // Update the local profile
                                DIDGuest didGuest = DIDGuest.getInstance();
                                // Merges only the returned fields into the singleton; the full
                                // guest JSON is then serialized for storage.
                                didGuest.update(data);
                                // Update the guest storage mechanism for the app
                                JSONObject guestJSON;
                                if(!((guestJSON = didGuest.getGuestJSON()) instanceof JSONObject)) {
                                    responseText = guestJSON.toString();
                                } else {
                                    responseText = JSONObjectInstrumentation.toString(guestJSON);
                                }
                                storage.setGuestData(responseText);
                                // Call the app's success method if one was provided
                                if (success != null) {
                                    Handler mainHandler = new Handler(context.getMainLooper());
                                    Runnable myRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // The response data is passed as both the first and
                                            // the last DIDResult argument, along with the headers,
                                            // status code and raw response.
                                            success.success(new DIDResult<>(data, response.getHeaders(), response.getStatusCode(), response.getRawResponse(), data));
                                        }
                                    };
                                    mainHandler.post(myRunnable);
                                }
                            } catch (Exception e) {
                                DIDLogger.logException(TAG, e);
                                if (failure != null) {
                                    DIDSessionManagerFailure unrecoverableFailure = new DIDSessionManagerUnrecoverableFailure(
                                            e.toString(), e.getMessage());
                                    tracked = false;
                                    keyErrorCategory = unrecoverableFailure.getKeyErrorCategory();
                                    keyErrorCode = unrecoverableFailure.getKeyErrorCode();
                                    errorMessage = e.getMessage();

                                    tracker.logTimedEvent(correlationId, false);

                                    Handler mainHandler = new Handler(context.getMainLooper());
                                    final DIDSessionManagerFailure somethigWentWrongFailure = unrecoverableFailure;
                                    Runnable myRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            failure.failure(somethigWentWrongFailure);
                                        }
                                    };
                                    mainHandler.post(myRunnable);
                                }
                            } finally {
                                // Runs on both paths. On success the code, category and message
                                // are still null, and the event is logged as tracked.
                                tracker.trackError(correlationId, keyErrorCode, keyErrorCategory, errorMessage);
                                tracker.logTimedEvent(correlationId, tracked);
                            }
                        }
                    })
                    .errorListener(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            // tracked stays false unless no failure callback was given and the
                            // error wrapper reports success.
                            String errorCode = null;
                            String errorCategory = null;
                            boolean tracked = false;

                            try {

                                String errorText;

                                // The wrapper supplies the key error code and category that are
                                // later tracked and placed in the recoverable failure.
                                final ImprovedGuestControllerError improvedError = new ImprovedGuestControllerError(error);

                                boolean requestSucceeded = improvedError.isSuccess();
                                errorCode = improvedError.getKeyErrorCode();
                                errorCategory = improvedError.getKeyErrorCategory();

                                // Reading networkResponse throws when the error has no network
                                // response (no HTTP reply). That throw lands in the catch block
                                // and yields an unrecoverable failure. The body is decoded with
                                // the charset from the response headers.
                                String errorResponseStr = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                                JSONObject errorResponse = new JSONObject(errorResponseStr);
                                DIDLogger.e(TAG, String.format("ERROR*** setEditableProfileFields FAILED:\n%s", JSONObjectInstrumentation.toString(errorResponse, 2)));

                                // Parse the error response and update the guest profile etag
                                JSONObject errorDataJSONObj = errorResponse.optJSONObject(DATA);
                                JSONObject errorObjJSONObj = errorResponse.optJSONObject(ERROR);
                                // An error body may still carry guest data; its etag, when it
                                // differs, is copied into the profile.
                                if (errorDataJSONObj != null){
                                    String profileTag = errorDataJSONObj.optString("etag");
                                    if(! profileTag.equals(profile.getEtag())){
                                        profile.setEtag(profileTag);
                                    }
                                }
                                // Log the error
                                if (errorObjJSONObj != null) {

                                    if(!(errorObjJSONObj instanceof JSONObject)) {
                                        errorText = errorObjJSONObj.toString(2);
                                    } else{
                                        errorText = JSONObjectInstrumentation.toString(errorObjJSONObj, 2);
                                    }
                                } else{
                                    errorText = null;
                                }
                                // errorText is null when the body has no "error" object, and the
                                // log line then shows null.
                                DIDLogger.wtf(TAG, String.format("*** setEditableProfileFields failed:\n%s", errorText));

                                // The recoverable failure carries the wrapper's category and code
                                // together with the whole parsed error body.
                                if (failure != null) {
                                    Handler mainHandler = new Handler(context.getMainLooper());
                                    Runnable myRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            failure.failure(new DIDSessionManagerRecoverableFailure(improvedError.getKeyErrorCategory(), improvedError.getKeyErrorCode(), null, errorResponse));
                                        }
                                    };
                                    mainHandler.post(myRunnable);
                                } else {
                                    // Without a failure callback, whether the event counts as
                                    // tracked follows the wrapper's isSuccess result.
                                    tracked = requestSucceeded;
                                }
                            } catch (final Exception e) {
                                // Here the exception message becomes the tracked error code and
                                // its string form the category.
                                errorCode = e.getMessage();
                                errorCategory = e.toString();
                                DIDLogger.logException(TAG, e);

                                if (failure != null) {
                                    Handler mainHandler = new Handler(context.getMainLooper());
                                    Runnable myRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            failure.failure(new DIDSessionManagerUnrecoverableFailure(e.toString(), e.getMessage()));
                                        }
                                    };
                                    mainHandler.post(myRunnable);
                                }
                            } finally {
                                tracker.trackError(correlationId, errorCode, errorCategory, null);
                                tracker.logTimedEvent(correlationId, tracked);
                            }
                        }
                    })
                    .build();
            // Queued under the tracking tag, so a later refreshToken, loginSSO or
            // cancelPendingRequests drops a pending profile update, and then neither callback
            // runs.
            volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
            throw e;
        }


    }

    /**
     * POSTs {"refreshToken": value} to /guest/refresh-auth with the session ids as headers,
     * delivering both callbacks on the main looper. An empty or null token, or null session ids,
     * is only logged, and nothing is sent or called back.
     */
    @DIDInternalElement
    public void refreshToken(String refreshToken, Map<String, String> currentSessionIds, Response.Listener<ImprovedGuestControllerResponse> successListener, Response.ErrorListener errorListener) {
        if (DIDUtils.isNullOrEmpty(refreshToken)) {
            DIDLogger.e(TAG, "refreshToken must be specified");
            return;
        }

        if (currentSessionIds == null) {
            DIDLogger.e(TAG, "currentSessionIds must be present in header");
            return;
        }

        // Cancellation happens only after validation passes, so a rejected call leaves earlier
        // tracked requests running.
        volleyManager.cancelPendingRequests(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        Uri.Builder builder = getGuestControllerBaseGuestURL();
        Map<String, String> params = new HashMap<>();
        params.put("refreshToken", refreshToken);
        builder.appendPath("refresh-auth");
        ImprovedGuestControllerRequest request = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, builder.toString())
                .headers(currentSessionIds)
                .requestBody(new JSONObject(params))
                .listener(new UiInvokerResponseListener(successListener))
                .errorListener(new UiInvokerErrorResponseListener(errorListener))
                .build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    /**
     * POSTs the refresh token to /guest/login/refreshToken with the session ids as headers, and
     * callbacks are reposted to the main looper. Pending tracked requests are cancelled before
     * validation, so even a rejected call drops them.
     */
    @DIDInternalElement
    public void loginSSO(String refreshToken, Map<String, String> currentSessionIds, Response.Listener<ImprovedGuestControllerResponse> successListener, Response.ErrorListener errorListener) {
        volleyManager.cancelPendingRequests(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        if (DIDUtils.isNullOrEmpty(refreshToken)) {
            DIDLogger.e(TAG, "refreshToken parameter invalid");
            return;
        }
        if (currentSessionIds == null) {
            DIDLogger.e(TAG, "currentSessionIds must be present in header");
            return;
        }
        Uri.Builder urlBuilder = getGuestControllerBaseGuestURL();
        Map<String, String> params = new HashMap<>();
        urlBuilder.appendPath("login").appendPath("refreshToken");
        params.put("refreshToken", refreshToken);
        ImprovedGuestControllerRequest.Builder requestBuilder = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, urlBuilder.toString())
                .headers(currentSessionIds)
                .listener(new UiInvokerResponseListener(successListener))
                .errorListener(new UiInvokerErrorResponseListener(errorListener));
        // params always holds the refreshToken entry at this point, so the body is always set.
        if (!params.isEmpty()) {
            requestBuilder.requestBody(new JSONObject(params));
        }
        ImprovedGuestControllerRequest request = requestBuilder.build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    /**
     * POSTs {"tokens": [accessToken]} to /guest/{swid}/logout with the given headers. When no
     * guest is logged in, or the body cannot be built, errorListener is called directly on the
     * caller's thread rather than via the main looper.
     */
    @DIDInternalElement
    public void logout(Response.Listener<ImprovedGuestControllerResponse> successListener, Response.ErrorListener errorListener, final Map<String, String> currentSessionIds) {
        DIDGuest guest = DIDGuest.getInstance();
        if (!guest.isLoggedIn()) {
            errorListener.onErrorResponse(new VolleyError("User is not logged in."));
            return;
        }
        DIDToken token = guest.getTokenInternal();
        JSONObject body = null;

        try {
            JSONArray tokens = new JSONArray();
            tokens.put(token.getAccessToken());
            body = new JSONObject();
            body.put("tokens", tokens);
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }

        String swid = token.getSWID();
        Uri.Builder uriBuilder = getGuestControllerBaseGuestURL();
        uriBuilder.appendPath(swid).appendPath("logout");
        ImprovedGuestControllerRequest.Builder requestBuilder = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, uriBuilder.toString())
                .requestBody(body)
                .headers(currentSessionIds)
                .listener(new UiInvokerResponseListener(successListener))
                .errorListener(new UiInvokerErrorResponseListener(errorListener));
        ImprovedGuestControllerRequest request = requestBuilder.build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    /**
     * Each call parses the base URL into a new builder, so paths appended by a caller do not leak
     * into later calls. Example: base ".../v1" gives ".../v1/guest".
     */
    static Uri.Builder getGuestControllerBaseGuestURL() {
        return Uri.parse(DIDSessionConfig.getGCBaseUrl())
                .buildUpon()
                .appendPath("guest");
    }

    /**
     * GETs /guest/activity-permission/{swid}?activityCode=... using the access token and SWID
     * passed in, not those of the stored guest. A logged-out guest is only logged; neither
     * listener runs.
     */
    @DIDInternalElement
    public void getActivityStatus(String activityCode, String accessToken, String swid, Response.Listener<ImprovedGuestControllerResponse> successListener, Response.ErrorListener errorListener, final String correlationId) {
        if( ! DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Attempting to get activity status when there's no guest logged in.");
            return;
        }
        DIDTrackerContext trackerContext = DIDTracker.getInstance(context).getTrackerContext(correlationId);
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION_KEY, "BEARER " + accessToken);
        // getTrackerContext may return null for an unknown correlation id; the request then
        // carries only the Authorization header.
        if(trackerContext != null) {
            headers.putAll(trackerContext.getCurrentSessionIdsAndReporting());
        }
        Uri.Builder uriBuilder = getGuestControllerBaseGuestURL()
                .appendPath("activity-permission")
                .appendPath(swid)
                .appendQueryParameter("activityCode", activityCode);

        ImprovedGuestControllerRequest.Builder requestBuilder = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.GET, uriBuilder.toString())
                .headers(headers)
                .listener(new UiInvokerResponseListener(successListener))
                .errorListener(new UiInvokerErrorResponseListener(errorListener));
        ImprovedGuestControllerRequest request = requestBuilder.build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    /**
     * On success apiKey is set and errorMessage is null; on failure apiKey is null and
     * errorMessage holds a code or the Volley message.
     */
    @DIDInternalElement
    public interface ApiKeyResponse{
        void onComplete(String apiKey, String errorMessage);
    }

    /**
     * A cached key is returned synchronously on the caller's thread. Otherwise it requests a new
     * key, stores it on success and clears the store on error. Network callbacks are not reposted
     * to the main looper.
     */
    @DIDInternalElement
    public void getApiKey(final ApiKeyResponse apiKeyResponse){

        String apiKey = getStoredAPIKeyForGuestController(context);
        if(apiKey != null) {
            apiKeyResponse.onComplete(apiKey, null);
        } else {
            // No stored key, request a new one
            handleApiRequest(
                    new Response.Listener<ImprovedGuestControllerResponse>() {
                        @Override
                        public void onResponse(ImprovedGuestControllerResponse response) {

                            // A response without the header completes with a null key and an error code.
                            String apiKey = response.getHeaders().get(GuestController.API_CALL_KEY);
                            if (apiKey != null) {
                                // Storing before onComplete means a caller that immediately reads
                                // the store finds the new key.
                                setGuestControllerAPIKeyToStore(context, apiKey);
                                apiKeyResponse.onComplete(apiKey, null);
                            } else {
                                apiKeyResponse.onComplete(null, ERROR_CODE_UNKNOWN_ERROR_CATEGORY);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            DIDLogger.d(TAG, "getAPiKey: GC error", error);
                            // Precedence of the message: the Volley message first, then
                            // CONNECTIVITY_ERROR, and any error body wins last. Example: a body
                            // whose errors include a FAILURE_BY_DESIGN entry reports that entry's
                            // code; a body with only other categories reports
                            // UNKNOWN_ERROR_CATEGORY.
                            String responseErrorMessage = error.getMessage();
                            ImprovedGuestControllerResponse errorResponse = new ImprovedGuestControllerResponse(error.networkResponse);
                            if(errorResponse.isConnectivityError()) {
                                responseErrorMessage = ERROR_CODE_CONNECTIVITY_ERROR;
                            }
                            if(errorResponse.hasError()) {

                                JSONObject errorMatchingCategory = errorResponse.getError().getErrors().getFirstErrorMatchingCategory(ERROR_CATEGORY_FAILURE_BY_DESIGN);
                                if(errorMatchingCategory != null) {
                                    try {
                                        // If reading "code" throws, the message keeps its earlier
                                        // value and the problem is only logged.
                                        responseErrorMessage = (String) errorMatchingCategory.get(ERROR_CODE);
                                    } catch (JSONException e) {
                                        DIDLogger.e(TAG, "There was problem trying to get the designed failure response error code", e);
                                    }
                                } else {
                                    responseErrorMessage = ERROR_CODE_UNKNOWN_ERROR_CATEGORY;
                                }
                            }
                            // Clears the cached key on every failure, so the next getApiKey call
                            // requests a new one.
                            setGuestControllerAPIKeyToStore(context, null);
                            apiKeyResponse.onComplete(null, responseErrorMessage);
                        }
                    });

        }

    }

    @DIDInternalElement
    public String getStoredAPIKeyForGuestController(Context context) {
        // The file name is TAG and its mode is private, so only this app reads the key.
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sharedPreferences.getString(GC_API_KEY, null);
    }

    @DIDInternalElement
    public void setGuestControllerAPIKeyToStore(Context context, String apiKeyValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // A null value removes the entry. apply writes asynchronously, but later reads in the same
        // process see the change at once.
        sharedPreferencesEditor.putString(GC_API_KEY, apiKeyValue);
        sharedPreferencesEditor.apply();
    }

    /**
     * POSTs an empty request, with no headers, to the api-key path beneath the base URL. The
     * listeners are used as given, without main-looper reposting, and the request is cancellable
     * through the tracking tag.
     */
    @DIDInternalElement
    public void handleApiRequest(final Response.Listener<ImprovedGuestControllerResponse> successListener, final Response.ErrorListener errorListener){
        Uri.Builder builder = Uri.parse(DIDSessionConfig.getGCBaseUrl())
                .buildUpon();
        builder.appendPath(API_CALL_KEY);
        ImprovedGuestControllerRequest request = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, builder.toString())
                .listener(successListener)
                .errorListener(errorListener)
                .build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    /**
     * Returns a new map holding only the bearer Authorization header, or null when the guest has
     * no token or the token has no access token.
     */
    private static Map<String, String> getAuthorizationHeader() {
        DIDGuest guest = DIDGuest.getInstance();
        if (guest.hasToken() && guest.getTokenInternal().hasAccessToken()) {
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION_KEY, "BEARER " + guest.getTokenInternal().getAccessToken());
            return headers;
        }
        return null;
    }

    /**
     * Adds headers to logs request to GC if logging is enabled.
     * Adds headers field if one is not present.
     *
     * @param headers Map containing all headers that will be sent to GC
     * @return Modified Map<String, String> if logLevel is set to {@link com.evtetec.id.android.DIDLogLevel#DID_LOG_LEVEL_DEBUG} or verbose
     */
    private static Map<String, String> setHeader(Map<String, String> headers) {
        // The flag is added only when the log level is debug or higher and the environment is not
        // "prod" (any case). Example: debug level in a non-prod environment with a null input
        // returns a new map holding only log-core-requests=true. In prod, the input comes back
        // unchanged, possibly null.
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue() && !DIDSessionConfig.getEnv().equalsIgnoreCase("prod")) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put("log-core-requests", "true");
        }
        return headers;
    }

}
