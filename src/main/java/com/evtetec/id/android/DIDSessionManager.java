/*
 * Keeps the signed-in guest's session in one process-wide instance, covering SSO login and logout,
 * scheduled access-token refreshes with backoff, a timer that reports when the token turns low
 * trust, activity-code status, marketing choices and editable profile fields. Public calls hand
 * requests to a GuestController along with tracker session identifiers, then turn the Volley
 * responses into delegate or callback calls, closing each step as a timed event keyed by a
 * correlation id. Refresh state (the pending task, the attempt count and the running flag) is
 * shared by the refresh listeners, a local broadcast receiver and a foreground listener, and
 * resetInternalState clears it. sharedInstance must run first, because it sets the context,
 * storage strategy and controller that the other methods use.
 */
package com.evtetec.id.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.external.DIDExternal;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerError;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DIDSessionManager provides an API to aid in login management. In addition it
 * provides a mechanism to get the status of an activity code, to schedule token
 * refreshes and to read and update the guest's editable profile fields.
 */
@DIDInternalElement
@Instrumented
public class DIDSessionManager implements IDIDSessionManager, DIDEventParams {

    /**
     * Receives local broadcasts carrying the package's ACTION string and is registered once in
     * initTokenRefreshAndLowTrustSchedulers. Some result codes schedule a token refresh and reload
     * the site config, and every matching broadcast reschedules the low-trust timer.
     */
    class DIDWebReceiver extends BroadcastReceiver {

        private DIDWebReceiver() {}

        @Override
        @DIDTrace
        @DIDInternalElement
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored, so the semaphore is neither taken nor
            // released for them.
            if ("com.evtetec.id.android.ACTION".equals(intent.getAction())) {
                try {
                    DIDLogger.d(TAG, "Acquiring DIDWebReceiver semaphore");
                    // Waits up to five seconds for the single permit of silentMethodSemaphore. The
                    // boolean result is not checked, so handling also goes on after a timeout, and
                    // the finally block always releases.
                    getOuter().silentMethodSemaphore.tryAcquire(5, TimeUnit.SECONDS);
                    // When the intent carries no result extra, 34 is used, which falls to the
                    // default branch and is only logged.
                    int resultCode = intent.getIntExtra("com.evtetec.id.android.RESULT", 34);
                    // results after which the token and the configuration are refreshed
                    switch (resultCode) {
                        case 3:
                        case 17:
                        case 22:
                        case 24:
                            // internalTokenRefresh schedules the refresh with the protective
                            // delay; it does not run it now.
                            getOuter().internalTokenRefresh();
                            DIDLocalizationAndConfigManager.getInstance().load(context);
                            break;
                        default:
                            DIDLogger.d(TAG, "Unhandled resultCode: "+resultCode);
                    }
                    // Runs for every result code, so the low-trust timer is recomputed from the
                    // current token after each matching broadcast.
                    getOuter().scheduleLowTrust();
                } catch (Exception e) {
                    // Any exception from the refresh, the config load or the rescheduling is
                    // logged and swallowed, so onReceive does not throw.
                    DIDLogger.logException(TAG, e);
                } finally {
                    DIDLogger.d(TAG, "Releasing DIDWebReceiver semaphore");
                    getOuter().silentMethodSemaphore.release();
                }
            }
        }

        /**
         * Gives the receiver access to the enclosing manager's semaphore and scheduling methods.
         */
        private DIDSessionManager getOuter() {
            return DIDSessionManager.this;
        }
    }

    /**
     * Holder class: the JVM creates LOADER on first access to DIDSessionManagerLoader, so the
     * single instance is built lazily and once, without explicit locking.
     */
    private static class DIDSessionManagerLoader {
        private static final DIDSessionManager LOADER = new DIDSessionManager();
    }

    static final String TAG = DIDSessionManager.class.getSimpleName();

    /**
     * Every refresh delay passed to scheduleNextTokenRefresh is in seconds, including the values
     * from getTokenRefreshInterval.
     */
    private static final TimeUnit TOKEN_REFRESH_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Default delegate used whenever none is set, so the manager calls delegate methods without
     * null checks; each method only logs that a callback would have fired.
     */
    private static final DIDSessionManagerDelegate NULL_DELEGATE = new DIDSessionManagerDelegate() {

        private final static String DELEGATE_REGISTRATION_ADVISORY_MESSAGE = " If you want to receive DIDSessionManager updates, register as the delegate.";

        @Override
        public void onSSOLoginFailure(DIDSessionManagerFailure error) {
            DIDLogger.d(TAG, "onSSOLoginFailure would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onSSOLoginSuccess(DIDAdditionalAction additionalAction) {
            DIDLogger.d(TAG, "onSSOLoginSuccess would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onTokenRefreshFailure(DIDSessionManagerFailure error) {
            DIDLogger.d(TAG, "onTokenRefreshFailure would have been called."+DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onTokenRefreshSuccess(DIDAdditionalAction additionalAction) {
            DIDLogger.d(TAG, "onTokenRefreshSuccess would have been called."+DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }
    };

    /**
     * The holder builds the single instance with this constructor; context, storage strategy and
     * controller stay null until sharedInstance assigns them.
     */
    protected DIDSessionManager() {
        super();
    }

    /**
     * Sets only the context; the storage strategy and guest controller are not created here and
     * must be assigned before methods that use them are called.
     */
    protected DIDSessionManager(Context context) {
        this();
        this.context = context;
    }

    /**
     * Returns the shared instance of DIDSessionManager, bound to the given context.
     *
     * @param applicationContext An {@link android.content.Context} for use within the module
     * @return                   Returns a reference to this singleton
     */
    @DIDInternalElement
    public static DIDSessionManager sharedInstance(Context applicationContext) {
        // Every call rebinds the context and replaces the storage strategy and GuestController on
        // the one shared instance, so earlier callers see the new objects too.
        DIDSessionManager instance = DIDSessionManagerLoader.LOADER;
        instance.context = applicationContext;
        instance.guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(applicationContext, DIDSessionConfig.getSSONamespace());
        instance.guestController = new GuestController(applicationContext);
        // Has an effect only on the first call; later calls return early because the receiver is
        // already registered.
        instance.initTokenRefreshAndLowTrustSchedulers(applicationContext);
        return instance;
    }

    /**
     * One permit, taken and released by DIDWebReceiver around its handling of each broadcast.
     */
    private final Semaphore silentMethodSemaphore = new Semaphore(1);
    /**
     * Single-thread executor for the low-trust timer; token refreshes run on tokenRefreshExecutor
     * instead.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Handle of the pending low-trust task, cancelled before each reschedule so at most one is
     * pending.
     */
    private ScheduledFuture<?> lowTrustFuture;
    /**
     * Non-null once the receiver is registered; initTokenRefreshAndLowTrustSchedulers uses it as
     * its run-once guard.
     */
    private DIDWebReceiver didWebReceiver;
    /**
     * The one pending token refresh; scheduleNextTokenRefresh and resetInternalState cancel it
     * before they replace or clear it.
     */
    private Future<?> nextTokenRefreshTask;
    /**
     * Refreshes started by the schedule are logged under the timed event name event:token:refresh.
     */
    private Runnable tokenRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshToken("event:token:refresh");
        }
    };
    /**
     * Single thread, so scheduled refreshes never run at the same time as each other;
     * setExecutorServiceForTesting can replace it.
     */
    private ScheduledExecutorService tokenRefreshExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * True from the moment a refresh request is sent until its response has been handled;
     * refreshToken returns early while it is set, so only one refresh request is in flight.
     */
    private volatile boolean isRunningRequest = false;
    /**
     * Set when scheduleInitialRefreshForLoggedInGuest schedules the first refresh and cleared by
     * resetInternalState, so that first refresh is scheduled once per session or per return to the
     * foreground.
     */
    private volatile boolean wasGuestInitialized = false;
    /**
     * Number of consecutive failed refreshes; it selects the backoff step in
     * getTokenRefreshInterval and is set back to zero on success or reset.
     */
    private volatile int tokenRefreshAttemptCount = 0;
    /**
     * Never null, because setDelegate swaps null for NULL_DELEGATE.
     */
    DIDSessionManagerDelegate delegate = NULL_DELEGATE;
    DIDGuestDataStorageStrategy guestDataStorageStrategy;
    Context context;
    /**
     * Created anew by each loginSSO call; the SSO success and failure listeners use it to store
     * guest data and show messages.
     */
    DIDSSOLoginManagerDelegate didssoLoginManagerDelegate;

    GuestController guestController;

    /**
     * Set the delegate to get messages about the login status of the guest.
     * @param delegate {@link DIDSessionManagerDelegate} that will capture in-guest actions
     */
    @DIDInternalElement
    @Override
    public void setDelegate(DIDSessionManagerDelegate delegate) {
        // A null delegate restores the logging default instead of being stored, which keeps
        // delegate calls free of null checks.
        if (delegate == null) {
            this.delegate = NULL_DELEGATE;
        } else {
            this.delegate = delegate;
        }
    }

    /**
     * Attempt a login via SSO. A token obtained from a central account service
     * is required for this method to work.
     *
     * @param  accountRefreshToken    Token from a central account service.
     * @param  accountAppPackageName  The package name of the app that is providing the account token.
     * @param  isSilentLogin          Silent login indicator.
     */
    @DIDInternalElement
    @Override
    public void loginSSO(String accountRefreshToken, String accountAppPackageName, boolean isSilentLogin) {
        // The SSO manager is replaced before the token check, so it changes even when the call
        // returns early; a null or empty token returns without any delegate callback.
        didssoLoginManagerDelegate = new DIDSSOLoginManager(context);
        if (DIDUtils.isNullOrEmpty(accountRefreshToken)) {
            return;
        }

        DIDTracker tracker = DIDTracker.getInstance(context);
        // One correlation id ties the tracker context, the request and both listeners to the same
        // timed event.
        final String correlationId = tracker.correlationIdForNewTimedEvent("event:token:refresh:sso", false);

        // Both listeners carry the package name, reported as from_app in tracking details, and the
        // silent flag, which decides whether any UI message is shown.
        DIDSuccessListener successListener = new DIDSuccessListener(accountAppPackageName, correlationId, isSilentLogin);
        DIDFailureListener failureListener = new DIDFailureListener(correlationId, accountAppPackageName, isSilentLogin);
        // The tracker context of the new correlation id supplies the session identifiers sent with
        // the SSO request.
        Map<String, String> currentSessionIdsAndReporting = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        guestController.loginSSO(accountRefreshToken, currentSessionIdsAndReporting, successListener, failureListener);
    }

    /**
     * Logs the guest out and clears the stored guest data.
     */
    @DIDInternalElement
    @Override
    public void logout() {
        DIDTracker tracker = DIDTracker.getInstance(context);
        // The correlation id and session identifiers are captured before resetInternalState
        // cancels the scheduled refresh and any pending controller requests.
        final String correlationId = tracker.correlationIdForNewTimedEvent("event:logout", false);

        Map<String, String> currentSessionIdsAndReporting = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();

        resetInternalState();

        // Only a logged-in guest triggers the server call, and the Volley listeners then close the
        // timed event; otherwise it is closed at the end of this method.
        boolean doServerLogout = DIDGuest.getInstance().isLoggedIn();
        if (doServerLogout) {
            guestController.logout(new Response.Listener<ImprovedGuestControllerResponse>() {
                @Override
                public void onResponse(ImprovedGuestControllerResponse response) {
                    tracker.logTimedEvent(correlationId, true);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ImprovedGuestControllerError error = new ImprovedGuestControllerError(volleyError);
                    tracker.trackError(correlationId, error.getKeyErrorCode(), error.getKeyErrorCategory(), null);
                    tracker.logTimedEvent(correlationId, false);
                }
            }, currentSessionIdsAndReporting);
            // Local data is cleared right after the request is queued, without waiting for the
            // server reply, so a failed server logout still leaves the device logged out.
            DIDSession.clearAnonymousSWID(context);
            guestDataStorageStrategy.clearDataAndLogout();

            // Below Android Lollipop (API 21) the API key is fetched again and stored right after
            // the data is cleared.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                this.preLoadApiKey(context);
            }
        } else {
            // With no logged-in guest only the account cache is removed.
            guestDataStorageStrategy.removeAccountCache();
        }
        // Runs for both branches, after the local data has been changed.
        DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleNativeSynchronization();

        removeAllExternalCacheOnLogout();

        // In the server branch the listeners log the timed event, so it is logged here only when
        // no request was sent.
        if (doServerLogout == false) {
            tracker.logTimedEvent(correlationId, true);
        }
    }

    // Requests the api-key header from the guest controller and stores it for later use
    private void preLoadApiKey(Context context) {
        DIDLogger.d(TAG, "Preloading API key");
        Response.Listener<ImprovedGuestControllerResponse> successListener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                DIDLogger.d(TAG, "Preload: GC success");

                // Only the api-key response header is used; a missing header or a storage strategy
                // that is not yet set stores nothing.
                String key = response.getHeaders().get("api-key");
                if (key != null && guestDataStorageStrategy != null) {
                    // Stores the key under "<clientId>.api" inside a data object; for client id
                    // abc and key k1 the string is {"data":{"abc.api":"k1"}}.
                    String jsonData = String.format("{\"data\":{\"%s.api\":\"%s\"}}", DIDSessionConfig.getClientId(), key);
                    DIDLogger.d(TAG, "setData(api key)");
                    DIDLocalData didLocalData;
                    try {
                        didLocalData = new DIDLocalData(jsonData);
                    } catch (DIDLocalData.LocalDataException e) {
                        DIDLogger.logException(TAG, e);
                        return;
                    }
                    guestDataStorageStrategy.setData(context, didLocalData);
                }
            }
        };

        Response.ErrorListener failureListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; nothing is retried or reported to the delegate.
                DIDLogger.d(TAG, "Preload: GC error", error);
            }
        };

        guestController.handleApiRequest(successListener, failureListener);
    }

    /**
     * Stops the scheduled token refresh and resets the internal state.
     */
    @Override
    @DIDInternalElement
    public void shutdown() {
        // Clears the refresh schedule, pending requests, counters and the initialized flag, but
        // leaves the low-trust timer and the stored guest data in place.
        resetInternalState();
    }

    /**
     * Stores the authenticator data of the logged in guest.
     */
    @DIDInternalElement
    public void finalizeLogin() {
        // Needs the storage strategy that sharedInstance sets; writes the authenticator data from
        // DIDAuthenticatorUtils into guest storage.
        guestDataStorageStrategy.setData(context, DIDAuthenticatorUtils.createAuthenticatorData());
    }

    /**
     * Retrieves status of activity code associated with given activity code. This method only needs
     * to be used if the developer wants a customized user experience on activity code tracking.
     * @param activityCode     Activity code to identify a piece of content/service for which a users
     *                         access should be tracked
     * @param successExecution {@link RequestSuccess} callback that will execute upon successfully
     *                         getting activity status
     * @param failureExecution {@link RequestFailure} callback that will execute on failure to get
     *                         activity status
     * @param correlationId a correlationId to use for tracking timed events.
     */
    @DIDInternalElement
    @Override
    public void getActivityStatus(final String activityCode, final RequestSuccess<DIDActivityStatusResult> successExecution, final RequestFailure failureExecution, final String correlationId) {
        // Without a logged-in guest the call only logs an error, and neither callback runs.
        if (DIDGuest.getInstance().isLoggedIn() == false) {
            DIDLogger.e(TAG, "Attempting to get activity status when there's no guest logged in.");
            return;
        }
        RequestSuccess<ActivityResponse> activitySuccessListener = new RequestSuccess<ActivityResponse>() {
            @Override
            public void success(DIDResult<ActivityResponse> result) {
                // Maps the controller's activity response to a status result keyed by the
                // requested code, keeping the headers, status code, raw response and data of the
                // original result.
                ActivityResponse activity = result.getResult();
                DIDActivityStatusResult statusResult = new DIDActivityStatusResult();
                statusResult.setActivityCode(activityCode);
                statusResult.setStatus(activity.getStatus());
                if (successExecution != null) {
                    successExecution.success(new DIDResult<>(statusResult, result.getHeaders(), result.getStatusCode(), result.getRawResponse(), result.getData()));
                }
            }
        };

        RequestFailure failureListener = new RequestFailure() {
            @Override
            public void failure(DIDSessionManagerFailure error) {
                // Both callbacks are optional; with a null failure callback the error is dropped.
                if (failureExecution == null) {
                    return;
                }
                failureExecution.failure(error);
            }
        };

        // Reads the access token and SWID at request time. Both listeners are passed to wrapper
        // objects together with this manager (and the activity code for the success side), and the
        // caller's correlation id is used unchanged.
        guestController.getActivityStatus(activityCode, DIDGuest.getInstance().getTokenInternal().getAccessToken(), DIDGuest.getInstance().getTokenInternal().getSWID(), new DIDSessionManager$2(this, activitySuccessListener, activityCode), new DIDSessionManager$3(this, failureListener), correlationId);
    }

    @Override
    @DIDInternalElement
    public void forceTokenRefresh() {
        // Without a logged-in guest the delegate gets an unrecoverable failure at once and nothing
        // is scheduled.
        if (DIDGuest.getInstance().isLoggedIn() == false) {
            DIDLogger.e(TAG, "Attempting to force token refresh when there's no guest logged in.");
            delegate.onTokenRefreshFailure(new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN"));
            return;
        }
        // Starts the refresh request now instead of scheduling it; refreshToken still returns
        // early if a refresh request is already in flight.
        refreshToken("api:forcetokenrefresh");
    }

    /**
     * Get the profile fields as set up in the server configuration
     * @param successCallback Gets called after the request succeeds
     * @param failureCallback Gets called after the request fails.
     * @throws UnsupportedOperationException Thrown if the guest is not logged in.
     */
    @DIDInternalElement
    @Override
    public void getEditableProfileFields(final RequestSuccess<JSONObject> successCallback, final RequestFailure failureCallback) {
        // Unlike getActivityStatus, a missing login is reported by throwing instead of by
        // returning silently.
        if (!DIDGuest.getInstance().isLoggedIn()) {

            //The 'getEditableProfileFields' method is available to users whose guest status is logged in.
            String exceptionMessage = "Method requires Guest Login.";
            DIDLogger.e(TAG, exceptionMessage);
            throw new UnsupportedOperationException(exceptionMessage);
        }

        DIDTracker tracker = DIDTracker.getInstance(context);
        String correlationId = tracker.correlationIdForNewTimedEvent("api:geteditableprofilefields", false);
        Map<String, String> currentSessionIdsAndReporting = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();

        // Refreshes the guest data from the server. The wrapper gets both callbacks, the tracker
        // and the correlation id so it can close this timed event.
        GuestController.refreshGuestData(context, currentSessionIdsAndReporting, new DIDSessionManager$4(this, failureCallback, successCallback, tracker, correlationId));
    }

    /**
     * Updates profile fields in three steps: reload the site config, fetch the editable fields and
     * their schema through getEditableProfileFields, then send the profile built from data. The
     * listener set below drives this chain, so results reach the callbacks only after the config
     * load ends. Throws UnsupportedOperationException without a login, InvalidParameterException
     * for null data, and JSONException if data cannot be printed.
     */
    @DIDInternalElement
    @Override
    public void setEditableProfileFields(final JSONObject data, final RequestSuccess<JSONObject> successCallback, final RequestFailure failureCallback) throws Exception {
        if (!DIDGuest.getInstance().isLoggedIn()) {

            //The 'setEditableProfileFields' method is available to users whose guest status is logged in.
            String exceptionMessage = "Method requires Guest Login.";
            DIDLogger.e(TAG, exceptionMessage);
            throw new UnsupportedOperationException(exceptionMessage);
        }

        if (data == null) {

            //Parameter 'data' is always required.
            String exceptionMessage = "Parameter 'data' is required.";
            DIDLogger.e(TAG, exceptionMessage);
            throw new InvalidParameterException(exceptionMessage);
        }

        // toString(2) can throw JSONException, which propagates to the caller before any request
        // is made.
        DIDLogger.i(TAG, String.format("ENTER setProfileFields  profile: %s", data.toString(2)));
        DIDTracker tracker = DIDTracker.getInstance(context);
        String correlationId = tracker.correlationIdForNewTimedEvent("api:seteditableprofilefields", false);
        SiteConfigLoadListener siteConfigLoadListener = new SiteConfigLoadListener() {
            @Override
            public void configLoadComplete() {
                // The update reuses this method's correlation id, so the fetch callbacks close the
                // setEditableProfileFields event, while getEditableProfileFields still opens and
                // closes its own event.
                DIDSessionManager.this.getEditableProfileFields(new EditableProfileFieldsSuccessCallback(data, successCallback, failureCallback, tracker, correlationId, context), new UpdateProfileLoadSiteConfigFailureCallback(failureCallback, tracker, correlationId));
            }

            @Override
            public void configLoadError(VolleyError error) {
                // A config failure ends the chain before any profile request is made.
                DIDSessionManager.this.siteConfigLoadError(error, failureCallback, tracker, correlationId);
            }
        };

        DIDLocalizationAndConfigManager configManager = DIDLocalizationAndConfigManager.getInstance();
        // The listener is stored on the config manager singleton and replaces any listener set
        // earlier; siteConfigLoadError clears it again.
        configManager.setSiteConfigLoadListener(siteConfigLoadListener);
        configManager.load(context);
    }

    /**
     * Submits the marketing choices of a guest who is not logged in.
     */
    void createMarketingForLoggedOutGuest(final Context context, NewsletterDetails details, String countryCodeDetected, final DIDOptionalConfigs configs, final String correlationId, final WeakReference<OneIDCallback<InlineNewslettersCallbackData>> callback) {
        // Tracker calls use the context argument, not the manager's field. The callback is held
        // weakly, so each path checks that it still exists before calling it.
        final DIDTracker didTracker = DIDTracker.getInstance(context);

        JSONObject json;

        try {
            // The request body is {profile:{email,countryCodeDetected},
            // marketing:[{code,subscribed,textID}], legalAssertions:[codes], campaign,
            // marketingSource}.
            JSONObject profileObj = new JSONObject();
            profileObj.put("email", details.getEmail());
            profileObj.put("countryCodeDetected", countryCodeDetected);

            JSONArray marketingArray = new JSONArray();
            for (NewsletterDetails.MarketingDetail detail : details.getMarketing()) {
                JSONObject obj = new JSONObject();
                obj.put("code", detail.getCode());
                obj.put("subscribed", detail.isSubscribed());
                obj.put("textID", detail.getTextId());
                marketingArray.put(obj);
            }

            JSONArray legalArray = new JSONArray();
            // For items A (no active consent needed), B (needs consent, not accepted) and C (needs
            // consent, accepted), legalAssertions becomes [A, C].
            for (NewsletterDetails.LegalDetail detail : details.getLegal()) {
                if (!detail.doesRequireActiveConsent() || detail.isAccepted()) {    // skip items that need active consent but were not accepted
                    legalArray.put(detail.getCode());
                }
            }

            json = new JSONObject();
            json.put("profile", profileObj);
            json.put("marketing", marketingArray);
            json.put("legalAssertions", legalArray);
            json.put("campaign", details.getCampaignID());
            // org.json removes a key whose value is put as null, so marketingSource is left out
            // when configs is null.
            json.put("marketingSource", configs != null ? configs.getReportingSource() : null);

        } catch (JSONException e) {
            // Any JSON failure closes the timed event as failed and reports failure to the
            // callback, if it can still be reached, without sending a request.
            String errorMessage = "Failed to assemble marketing body!";
            DIDLogger.e(TAG, errorMessage, e);

            didTracker.logTimedEvent(correlationId, false);
            OneIDCallback<InlineNewslettersCallbackData> callbackStrong = callback.get();
            if(callbackStrong != null) {
                callbackStrong.onFailure(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_FAILURE, null));
            } else {
                DIDLogger.w(TAG, "createMarketingForLoggedOutGuest failed but callback is missing");
            }
            return;
        }

        DIDTrackerContext trackerContext = didTracker.getTrackerContext(correlationId);
        // A missing tracker context sends null session identifiers instead of throwing.
        Map<String, String> currentSessionIdsAndReporting = trackerContext == null ? null : trackerContext.getCurrentSessionIdsAndReporting();

        guestController.createMarketing(context, currentSessionIdsAndReporting, json.toString(), new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // logInstantEvent gets false on both success and error; the outcome is carried by
                // logTimedEvent.
                didTracker.logInstantEvent("event:inlinemarketing", false);

                boolean isSuccess = true;

                OneIDCallback<InlineNewslettersCallbackData> callbackStrong = callback.get(); // This can be garbage collected
                if(callbackStrong == null) {
                    DIDLogger.w(TAG, "createMarketingForLoggedOutGuest completed successfully but callback is missing");
                    // A collected callback is recorded as a tracked error, but the timed event is
                    // still closed as a success.
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                }
                didTracker.logTimedEvent(correlationId, isSuccess);
                if(callbackStrong != null) {
                    callbackStrong.onSuccess(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_SUCCESS, null));
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                didTracker.logInstantEvent("event:inlinemarketing", false);

                boolean isSuccess = false;
                String errorCode = null;
                String errorCat = null;

                // Code, category and success flag come from the body only for a
                // GuestControllerError whose response has an error; any other error is tracked
                // with null code and category and closed as failed.
                if (volleyError instanceof GuestControllerError) {
                    GuestControllerError gce = (GuestControllerError) volleyError;
                    if (gce.getResponse() != null && gce.getResponse().hasError()) {
                        errorCode = gce.getResponse().getErrorCodes();
                        // isSuccess takes the response's own flag, so an error response that
                        // reports success closes the timed event as successful.
                        isSuccess = gce.getResponse().isSuccess();
                        errorCat = gce.getResponse().getError() != null ? gce.getResponse().getError().getKeyCategory() : null;
                    }
                }

                didTracker.trackError(correlationId, errorCode, errorCat, null);

                OneIDCallback<InlineNewslettersCallbackData> callbackStrong = callback.get();
                if(callbackStrong == null) {
                    DIDLogger.w(TAG, "createMarketingForLoggedOutGuest failed but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                }

                didTracker.logTimedEvent(correlationId, isSuccess);

                if(callbackStrong != null) {

                    DIDRequest request = new DIDRequest(DIDRequestCode.REQUEST_INLINE_NEWSLETTERS);
                    // The failure carries the Volley message and cause, or an empty DIDException
                    // when the error is null.
                    DIDException e = volleyError != null ? new DIDException(volleyError.getMessage(), volleyError.getCause()) : new DIDException();

                    callbackStrong.onFailure(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_FAILURE, request, e));
                }
            }
        });
    }

    /**
     * Updates the marketing choices of the logged in guest.
     */
    void updateMarketingForLoggedInGuest(final Context context, NewsletterDetails details, final DIDOptionalConfigs options, final String correlationId, final WeakReference<OneIDCallback<InlineNewslettersCallbackData>> callback) {

        // Sends only the marketing list; unlike the logged-out path, no profile, legal assertions
        // or campaign are included.
        JSONArray marketingArray = new JSONArray();
        for (NewsletterDetails.MarketingDetail detail : details.getMarketing()) {

            try {
                JSONObject obj = new JSONObject();
                obj.put("code", detail.getCode());
                obj.put("subscribed", detail.isSubscribed());
                obj.put("textID", detail.getTextId());
                marketingArray.put(obj);

            } catch (JSONException e) {
                // A detail that fails to serialize is logged and left out, and the others are
                // still sent.
                DIDLogger.e(TAG, "Failed to parse MarketingDetail while building marketing", e);
            }
        }

        JSONObject jsonRequestData = new JSONObject();
        try {
            jsonRequestData.put("marketing", marketingArray);
        } catch (JSONException e) {
            // If marketing cannot be added, the body is an empty object and the update is still
            // sent.
            DIDLogger.e(TAG, "Failed to add marketing to update JSON", e);
        }

        final DIDTracker didTracker = DIDTracker.getInstance(context);
        final DIDTrackerContext trackerContext = didTracker.getTrackerContext(correlationId);
        // updateGuest gets the storage strategy along with the body; a missing tracker context
        // sends null session identifiers.
        GuestController.updateGuest(context, trackerContext == null ? null : trackerContext.getCurrentSessionIdsAndReporting(), jsonRequestData.toString(), guestDataStorageStrategy, new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // Success and error both log the instant event with the current guest's SWID and
                // the caller's options.
                didTracker.logInstantEvent("event:inlinemarketing", null, DIDGuest.getInstance().getProfile().getSWID(), options, false);

                boolean isSuccess = true;

                OneIDCallback<InlineNewslettersCallbackData> callbackStrong = callback.get(); // This can be garbage collected
                if(callbackStrong == null) {
                    DIDLogger.w(TAG, "updateMarketingForLoggedInGuest completed successfully but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                }
                didTracker.logTimedEvent(correlationId, isSuccess);
                if(callbackStrong != null) {
                    callbackStrong.onSuccess(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_SUCCESS, null));
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                didTracker.logInstantEvent("event:inlinemarketing", null, DIDGuest.getInstance().getProfile().getSWID(), options, false);

                boolean isSuccess = false;
                String errorCode = null;
                String errorCat = null;

                // Same extraction as the logged-out path: only a GuestControllerError with an
                // error body supplies the code, category and success flag.
                if (volleyError instanceof GuestControllerError) {
                    GuestControllerError gce = (GuestControllerError) volleyError;
                    if (gce.getResponse() != null && gce.getResponse().hasError()) {
                        errorCode = gce.getResponse().getErrorCodes();
                        isSuccess = gce.getResponse().isSuccess();
                        errorCat = gce.getResponse().getError() != null ? gce.getResponse().getError().getKeyCategory() : null;
                    }
                }

                didTracker.trackError(correlationId, errorCode, errorCat, null);

                OneIDCallback<InlineNewslettersCallbackData> callbackStrong = callback.get();
                if(callbackStrong == null) {
                    DIDLogger.w(TAG, "updateMarketingForLoggedInGuest failed but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                }

                didTracker.logTimedEvent(correlationId, isSuccess);

                if(callbackStrong != null) {

                    DIDRequest request = new DIDRequest(DIDRequestCode.REQUEST_INLINE_NEWSLETTERS);
                    DIDException e = volleyError != null ? new DIDException(volleyError.getMessage(), volleyError.getCause()) : new DIDException();

                    callbackStrong.onFailure(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_FAILURE, request, e));
                }
            }
        });
    }

    /**
     * True only when all three hold: the category is ADVISORY, ACTIONABLE_INPUT or
     * PPU_ACTIONABLE_INPUT; the refresh token has not expired; and the code is one of the four
     * listed. Example: ADVISORY with SOCKET_TIMEOUT and a live refresh token stays logged in, but
     * with an expired refresh token it does not. Both arguments must be non-null, because methods
     * are called on them.
     */
    private boolean canStayLoggedIn(String errorCategory, String errorCode) {
        return (errorCategory.equalsIgnoreCase("ADVISORY") ||
                errorCategory.equalsIgnoreCase("ACTIONABLE_INPUT") ||
                errorCategory.equalsIgnoreCase("PPU_ACTIONABLE_INPUT")) &&
                !DIDGuest.getInstance().isRefreshTokenExpired() &&
                (errorCode.equalsIgnoreCase("AUTHORIZATION_UNEXPECTED_ERROR") ||
                        errorCode.equalsIgnoreCase("AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN") ||
                        errorCode.equalsIgnoreCase("AUTHORIZATION_INVALID_REFRESH_TOKEN") ||
                        errorCode.equalsIgnoreCase("SOCKET_TIMEOUT"));
    }

    /**
     * Cancels with interruption; lowTrustFuture keeps the cancelled handle until scheduleLowTrust
     * replaces it.
     */
    private void cancelLowTrust() {
        if (lowTrustFuture != null) {
            lowTrustFuture.cancel(true);
        }
    }

    /**
     * Ends a profile update that failed while loading the site config. Clearing the config
     * manager's listener first keeps later loads from calling back into this update. The callback
     * gets a recoverable failure built from status, headers and parsed body, or the default
     * failure when there is no network response; tracking runs even without a callback.
     */
    final void siteConfigLoadError(VolleyError volleyError, RequestFailure failureCallback, DIDTracker tracker, String correlationId) {
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);

        // An error without a network response, such as a timeout, is reported with the default
        // failure.
        NetworkResponse networkResponse = volleyError.networkResponse;
        DIDSessionManagerFailure failure = null;
        if (failureCallback != null) {
            failure = networkResponse == null ? DIDSessionManagerRecoverableFailure.getDefaultError() : new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse));
            failureCallback.failure(failure);
        }

        // The tracked error uses the HTTP status as code and the body, decoded with the platform
        // default charset, as details; both are null without a network response.
        tracker.trackError(correlationId, networkResponse == null ? null : String.valueOf(networkResponse.statusCode), null, networkResponse == null ? null : new String(networkResponse.data));
        tracker.logTimedEvent(correlationId, false);
    }

    /**
     * Closes a timed event whose correlation id is passed as eventName. Code and category come
     * from the response when it has an error; otherwise trackError is still called with nulls. The
     * response must not be null.
     */
    final void eventLogger(String eventName, boolean isSuccess, String detailsName, ImprovedGuestControllerResponse response) {
        String errorCode = null;
        String errorCat = null;

        if (response.hasError()) {
            errorCat = response.getError().getKeyErrorCategory();
            errorCode = response.getError().getKeyErrorCode();
        }

        DIDTracker.getInstance(context).trackError(eventName, errorCode, errorCat, detailsName);
        DIDTracker.getInstance(context).logTimedEvent(eventName, isSuccess);
    }

    /**
     * Stores the SSO guest and informs the delegate. Missing guest data or an empty token closes a
     * failed event and returns with no delegate call, and a JSONException, for example when the
     * data has no token key, is only logged, also with no delegate call. A response error that
     * canStayLoggedIn rejects yields an additional action; otherwise a non-silent login shows the
     * success response and, if configured, the welcome view.
     */
    final void handleSuccessfulSSOLogin(ImprovedGuestControllerResponse response, String accountAppPackageName, String correlationId, boolean isSilentLogin) {
        try {
            DIDAdditionalAction additionalAction = null;
            DIDTracker tracker;
            String details;
            JSONObject guestJson = response.getData();

            if (DIDUtils.isNullOrEmpty(guestJson) || DIDUtils.isNullOrEmpty(new JSONObject(guestJson.get("token").toString()))) {
                String guestNil = ((DIDUtils.isNullOrEmpty(guestJson)) == true ? "yes" : "no");
                String hasToken = (DIDUtils.isNullOrEmpty(guestJson) || DIDUtils.isNullOrEmpty(new JSONObject(guestJson.get("token").toString()))) ? "yes" : "no";

                details = String.format("from_app(%s),guest_data_nil(%s),has_token(%s)", accountAppPackageName, guestNil, hasToken);
                eventLogger(correlationId, false, details, response);
                return;
            } else {
                // Guest data is stored before the response error is examined, so a login that
                // needs an additional action is still kept.
                didssoLoginManagerDelegate.onSuccessfulSSOLogin(guestDataStorageStrategy, guestJson);
                String networkTransaction = "com.evtetec.id.android.SSO_LOGIN";
                // The transaction name is used only when the additional action is created.
                if (isSilentLogin) {
                    networkTransaction = "com.evtetec.id.android.SSO_SILENT_LOGIN";
                }

                tracker = DIDTracker.getInstance(context);
                DIDTrackerContext trackerContext = tracker.getTrackerContext(correlationId);
                tracker.loadIDTokenExistsToInfo(trackerContext);

                if (response.hasError() && !(canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode()))) {
                    // Some error, must PPU
                    details = String.format("PPU_required(true),from_app(%s)", accountAppPackageName);
                    eventLogger(correlationId, true, details, response);
                    additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), response.getRawResponse(),networkTransaction);
                } else {
                    details = String.format("from_app(%s)", accountAppPackageName);
                    eventLogger(correlationId, true, details, response);
                    if (!isSilentLogin) {
                        didssoLoginManagerDelegate.sendSuccessfulSSOLoginResponse();
                        if (DIDSessionConfig.getShowSSOWelcomeView()) {
                            didssoLoginManagerDelegate.showWelcomeMessage();
                        }
                    }
                }
                // Called for both outcomes; additionalAction stays null unless the error branch
                // created it.
                delegate.onSSOLoginSuccess(additionalAction);
            }
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Also reached from the error listener when an error response still carries data. Updates the
     * guest, persists the guest JSON, resets the backoff and schedules the next refresh, then
     * reports to the delegate. The raw response is parsed only for the additional action; if
     * parsing fails, that action carries a null body.
     */
    private void handleSuccessfulTokenRefresh(ImprovedGuestControllerResponse response, final String correlationId) {
        DIDAdditionalAction additionalAction = null;
        JSONObject responseJson = null;
        try {
            Object rawObject = response.getRawResponse();
            responseJson = new JSONObject(rawObject.toString());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        try {
            // A failed guest update is only logged; the guest JSON as it stands is still stored
            // and the schedule still advances.
            DIDGuest.getInstance().update(response.getData(), true);
        } catch (DIDGuest.GuestException e) {
            DIDLogger.logException(TAG, e);
        }

        guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());

        DIDTracker tracker = DIDTracker.getInstance(context);
        DIDTrackerContext trackerContext = tracker.getTrackerContext(correlationId);
        tracker.loadIDTokenExistsToInfo(trackerContext);

        //reset the attempt count and reschedule the next token refresh
        tokenRefreshAttemptCount = 0;
        // Because the count is reset first, the next delay uses the 90 percent portion; with 3600
        // seconds left that is 3240 seconds.
        scheduleNextTokenRefreshWithProtectiveDelay();

        // An error that canStayLoggedIn rejects is returned as an additional action and tracked;
        // otherwise the timed event is closed as a plain success.
        if (response.hasError() && !(canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode()))) {
            // Some error, must PPU
            additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), responseJson);
            eventLogger(correlationId, true, null, response);
        } else {
            tracker.logTimedEvent(correlationId, true);
        }

        // The flag is cleared before the delegate call, so the delegate can start another refresh
        // right away.
        isRunningRequest = false;
        delegate.onTokenRefreshSuccess(additionalAction);
    }

    /**
     * Synchronized and guarded by didWebReceiver, so concurrent sharedInstance calls register the
     * receiver and start the timers once per instance; registration uses this.context, which
     * sharedInstance sets just before the call.
     */
    private synchronized void initTokenRefreshAndLowTrustSchedulers(Context context) {
        if (this.didWebReceiver != null) {
            return;
        }
        this.didWebReceiver = new DIDWebReceiver();
        IntentFilter intentFilter = new IntentFilter("com.evtetec.id.android.ACTION");
        // register with the local broadcast manager
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).registerReceiver(this.didWebReceiver, intentFilter);
        // Schedules the first refresh if a guest with an access token is already logged in, then
        // the low-trust timer, then hooks foreground changes.
        this.scheduleInitialRefreshForLoggedInGuest();
        this.scheduleLowTrust();
        this.setupForegroundListener();
    }

    /**
     * Sends one refresh request with the stored refresh token. Returns early while another request
     * is running and silently when there is no access token; a missing refresh token logs the
     * guest out and reports an unrecoverable failure. The argument is a timed event name, and each
     * call opens a new correlation id for it.
     */
    private void refreshToken(final String correlationId) {
        if (isRunningRequest) {
            String errorMessage = "Couldn't refresh the token because a request is currently running.";
            DIDLogger.e(TAG, errorMessage);
            return;
        }

        DIDToken token = DIDGuest.getInstance().getTokenInternal();

        boolean accessTokenCantBeRefreshed = token.hasAccessToken() == false || token.getAccessToken().isEmpty();
        if (accessTokenCantBeRefreshed) {
            return;
        }

        boolean doesNotHaveARefreshToken = token.hasRefreshToken() == false;
        if (doesNotHaveARefreshToken) {
            logout();
            delegate.onTokenRefreshFailure(new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN"));
            return;
        }

        // Cancels other queued controller requests before the running flag is set.
        guestController.cancelPendingRequests();

        isRunningRequest = true;

        DIDTracker tracker = DIDTracker.getInstance(context);
        final String newCorrelationId = tracker.correlationIdForNewTimedEvent(correlationId, false);
        Response.Listener<ImprovedGuestControllerResponse> successListener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                handleSuccessfulTokenRefresh(response, newCorrelationId);
            }
        };

        Response.ErrorListener failureListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                DIDSessionManagerFailure failure;
                ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(volleyError.networkResponse);

                // Connectivity errors: with both tokens expired the guest is logged out; otherwise
                // the next attempt is scheduled, the count is raised and the delegate gets a
                // recoverable failure.
                if (response.isConnectivityError()) {
                    eventLogger(newCorrelationId, false, null, response);
                    if (DIDGuest.getInstance().isAccessTokenExpired() && DIDGuest.getInstance().isRefreshTokenExpired()) {
                        failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
                        logout();
                    } else {
                        // Scheduling comes before the increment, so the delay uses the old count:
                        // the first failure with a valid token waits 90 percent of the remaining
                        // lifetime, the next one 50 percent.
                        scheduleNextTokenRefreshBasedOnNetworkState();
                        tokenRefreshAttemptCount++;
                        failure = DIDSessionManagerRecoverableFailure.getDefaultError();
                    }
                    isRunningRequest = false;
                    delegate.onTokenRefreshFailure(failure);
                    return;
                }

                // An error response that still carries data is handled as a successful refresh.
                if (response.hasData()) {
                    handleSuccessfulTokenRefresh(response, newCorrelationId);
                    return;
                }

                //The refresh token request has failed due to a server error
                if (response.getError().isCriticalError() == false && (DIDGuest.getInstance().isAccessTokenExpired() == false || DIDGuest.getInstance().isRefreshTokenExpired() == false)) {
                    scheduleNextTokenRefreshBasedOnNetworkState();
                    tokenRefreshAttemptCount++;
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    failure = new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse));
                } else {
                    failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
                    logout();
                }

                eventLogger(newCorrelationId, false, null, response);

                // Cleared before the delegate call on every path; logout also clears it through
                // resetInternalState.
                isRunningRequest = false;
                delegate.onTokenRefreshFailure(failure);
            }
        };
        DIDTrackerContext trackerContext = tracker.getTrackerContext(newCorrelationId);
        Map<String, String> currentSessionIdsAndReporting = trackerContext.getCurrentSessionIdsAndReporting();
        // The request is sent only after both listeners are built and the running flag is set.
        guestController.refreshToken(token.getRefreshToken(), currentSessionIdsAndReporting, successListener, failureListener);
    }

    // logs out of the external login providers
    private void removeAllExternalCacheOnLogout() {
        // Each external provider is created by the factory from its numeric code and may be null;
        // it gets the manager's context and is logged out only if it reports itself available.
        DIDExternal playpass = DIDExternalFactory.createExternal(768);
        if (playpass != null) {
            playpass.setContext(context);
            if (playpass.isAvailable()) {
                playpass.logout();
            }
        }

        DIDExternal playbackOffline = DIDExternalFactory.createExternal(769);
        if (playbackOffline != null) {
            playbackOffline.setContext(context);
            if (playbackOffline.isAvailable()) {
                playbackOffline.logout();
            }
        }
    }

    /**
     * Cancels the pending refresh with interruption and all pending controller requests, then
     * clears the running flag, attempt count and initialized flag so
     * scheduleInitialRefreshForLoggedInGuest can schedule again. The low-trust timer and stored
     * data are left untouched.
     */
    @DIDInternalElement
    private void resetInternalState() {
        if (nextTokenRefreshTask != null) {
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }
        guestController.cancelPendingRequests();
        wasGuestInitialized = false;
        isRunningRequest = false;
        tokenRefreshAttemptCount = 0;
    }

    /**
     * Schedules, instead of running, a refresh based on the current attempt count, replacing any
     * pending one.
     */
    @Override
    @DIDInternalElement
    public void internalTokenRefresh() {
        scheduleNextTokenRefreshWithProtectiveDelay();
    }

    /**
     * Schedules the first refresh when the guest is logged in with a non-empty access token and
     * none has been scheduled since the last reset. The delay is the seconds until the access
     * token expires, or zero when fewer than 30 remain: 20 seconds left runs it at once, and 600
     * left waits 600.
     */
    @DIDInternalElement
    @Override
    public void scheduleInitialRefreshForLoggedInGuest() {
        DIDGuest guest = DIDGuest.getInstance();
        boolean refreshCanBeScheduled = guest.isLoggedIn() && wasGuestInitialized == false && guest.getTokenInternal().hasAccessToken() && guest.getTokenInternal().getAccessToken().isEmpty() == false;
        if (refreshCanBeScheduled) {
            wasGuestInitialized = true;
            long delay = DIDGuest.getInstance().getTokenInternal().getSecondsUntilAccessTokenExpiration();
            long safeDelay = delay < 30 ? 0 : delay;
            scheduleNextTokenRefresh(safeDelay);
        } else if (wasGuestInitialized) {
            DIDLogger.i(TAG, "The guest was already initialized so no refresh was scheduled");
        }
    }

    /**
     * Schedules one check for the moment the token turns low trust, replacing any pending one.
     * Nothing is scheduled with no token or one that is already low trust. When the timer fires it
     * reads the guest again and sends the response only if the token is low trust by then.
     */
    private void scheduleLowTrust() {
        cancelLowTrust();

        DIDGuest guest = DIDGuest.getInstance();
        if (guest.hasToken() == true && guest.getTokenInternal().getLowTrust() == false) {
            long delay = guest.getTokenInternal().secondsUntilLowTrust();
            DIDLogger.d(TAG, "Scheduling low trust in " + delay + " sec");
            try {
                lowTrustFuture = scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        DIDGuest guest = DIDGuest.getInstance();
                        if (guest.hasToken() == true && guest.getTokenInternal().getLowTrust() == true) {
                            // notify that the token has become low trust
                            DIDResponse response = new DIDResponse(20, new DIDRequest(517));
                            DIDSessionDelegateManager.getInstance().sendResponse(context, response);
                        }
                    }
                }, delay, TimeUnit.SECONDS);
            } catch (RejectedExecutionException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Keeps at most one pending refresh: the old task is cancelled, interrupting it if it is
     * running, before the new one is scheduled on tokenRefreshExecutor.
     */
    private void scheduleNextTokenRefresh(long delay) {
        if (nextTokenRefreshTask != null) {
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }
        nextTokenRefreshTask = tokenRefreshExecutor.schedule(tokenRefreshRunnable, delay, TOKEN_REFRESH_TIME_UNIT);
    }

    /**
     * If not connected, waits until the refresh token expires; otherwise uses the protective delay.
     */
    private void scheduleNextTokenRefreshBasedOnNetworkState() {
        // Offline the delay is the seconds until the refresh token expires, not the backoff, so
        // the attempt count has no effect on it.
        if (DIDWebUtils.isConnected(context) == false) {
            scheduleNextTokenRefresh(DIDGuest.getInstance().secondsUntilRefreshTokenExpiration());
        } else {
            scheduleNextTokenRefreshWithProtectiveDelay();
        }
    }

    /**
     * Schedules the next token refresh. While the access token is valid the first attempt waits
     * 90% of its remaining lifetime and later attempts 50%, never less than 30 seconds (5 minutes
     * when 8 minutes or more remain). Once it has expired the wait starts at 30 seconds and grows
     * by a factor of 1.5 per attempt, capped at an hour.
     */
    private void scheduleNextTokenRefreshWithProtectiveDelay() {
        // Reads tokenRefreshAttemptCount at call time, so callers must reset or raise it before
        // calling when the new value should apply.
        long delay = getTokenRefreshInterval(tokenRefreshAttemptCount);
        scheduleNextTokenRefresh(delay);
    }

    /**
     * Going to the background calls shutdown, which cancels the refresh and clears
     * wasGuestInitialized; coming back calls scheduleInitialRefreshForLoggedInGuest, which can
     * then schedule a new refresh from the token's remaining lifetime.
     */
    private void setupForegroundListener() {
        DIDForeground.init(context).addListener(new DIDForeground.Listener() {
            @Override
            public void onBecameBackground() {
                DIDLogger.d(TAG, "The app went into the background.");
                shutdown();
            }

            @Override
            public void onBecameForeground() {
                DIDLogger.d(TAG, "The app became foreground");
                scheduleInitialRefreshForLoggedInGuest();
            }
        });
    }

    /**
     * With multiple failed attempts to refresh the access token using the refresh token, this method
     * can be used to calculate that progression of timing between the each new attempts.
     * @param tokenRefreshAttemptCount the number of failed attempts that have been attempted
     * to refresh the access token.
     * @return The number of seconds recommended to wait before the next refresh attempt.
     */
    long getTokenRefreshInterval(int tokenRefreshAttemptCount) {
        DIDGuest guest = DIDGuest.getInstance();
        // A logged-out guest gets Long.MAX_VALUE; TimeUnit conversion saturates at that value, so
        // a refresh scheduled with it in effect never runs.
        if (guest.isLoggedIn() == false) {
            return Long.MAX_VALUE;
        }

        long expirationTime = guest.getTokenInternal().getSecondsUntilAccessTokenExpiration();
        // Zero or negative remaining time counts as expired and uses the growing backoff.
        boolean tokenIsExpired = expirationTime <= 0;
        if (tokenIsExpired) {
            return calculateExpiredTokenRefreshInterval(tokenRefreshAttemptCount);
        } else {
            return calculateValidTokenRefreshInterval(tokenRefreshAttemptCount, expirationTime);
        }
    }

    /**
     * Waits 90 percent of the remaining lifetime on the first attempt and 50 percent after a
     * failure, with a floor of 30 seconds below 8 minutes left and 5 minutes otherwise. Examples:
     * 3600 left gives 3240, then 1800; 400 left gives 360; 20 left gives 18, raised to 30; 500
     * left on a retry gives 250, raised to 300.
     */
    long calculateValidTokenRefreshInterval(int tokenRefreshAttemptCount, long expirationTime) {
        double refreshPortion;
        long interval;
        if (tokenRefreshAttemptCount == 0) {
            refreshPortion = 0.9;
        } else {
            refreshPortion = 0.5;
        }
        // The cast truncates toward zero: 0.9 times 455 is 409.5, which gives 409.
        interval = (long) (expirationTime * refreshPortion);
        boolean isExpiringSoon = expirationTime < 8 * 60;
        if (isExpiringSoon) {
            interval = Math.max(interval, 30);
        } else {
            interval = Math.max(interval, 5 * 60);
        }

        return interval;
    }

    /**
     * Starts at 30 seconds and multiplies the previous step by 1.5, truncating each time: 30, 45,
     * 67, 100, 150, 225, 337, 505, 757, 1135, 1702, 2553, then 3600 at attempt 12, where 3829 is
     * capped. Above 12 it returns 3600 at once, so the recursion goes at most 12 levels deep; the
     * count must not be negative.
     */
    long calculateExpiredTokenRefreshInterval(int tokenRefreshAttemptCount) {
        if (tokenRefreshAttemptCount == 0) {
            return 30;
        } else if (tokenRefreshAttemptCount > 12) {
            return 60 * 60;
        } else {
            long previousInterval = calculateExpiredTokenRefreshInterval(tokenRefreshAttemptCount - 1);
            long calculatedInterval = (long) (previousInterval * 1.5);
            return Math.min(calculatedInterval, 60 * 60);
        }
    }

    /**
     * Replaces the refresh executor; a task already scheduled stays on the old executor, though
     * nextTokenRefreshTask can still cancel it.
     */
    @DIDInternalElement
    void setExecutorServiceForTesting(ScheduledExecutorService scheduledExecutorService) {
        tokenRefreshExecutor = scheduledExecutorService;
    }

    /**
     * Handles a failed SSO request. Builds a recoverable failure from the network response, or the
     * default one without a response, closes the timed event as failed with from_app details,
     * shows the error message unless the login is silent, and informs the delegate.
     */
    private class DIDFailureListener implements Response.ErrorListener {

        private String correlationId;
        private String detailsName;
        private boolean isSilentLogin;

        /**
         * The second argument is the app package name, used only in the from_app tracking details.
         */
        public DIDFailureListener(String correlationId, String detailsName, boolean isSilentLogin) {
            this.correlationId = correlationId;
            this.detailsName = detailsName;
            this.isSilentLogin = isSilentLogin;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            DIDSessionManagerFailure failure = networkResponse == null ? DIDSessionManagerRecoverableFailure.getDefaultError() : new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse));
            String details = String.format("from_app(%s)", detailsName);

            // The response wrapper is built even when networkResponse is null.
            eventLogger(correlationId, false, details, new ImprovedGuestControllerResponse(networkResponse));

            if (isSilentLogin == false) {
                didssoLoginManagerDelegate.showErrorMessage();
            }

            delegate.onSSOLoginFailure(failure);
        }
    }

    /**
     * Second step of setEditableProfileFields: receives the editable fields with their schema,
     * relaxes the schema, and sends the profile update built from the caller's data. Its own
     * failures close the setEditableProfileFields timed event.
     */
    private class EditableProfileFieldsSuccessCallback implements RequestSuccess<JSONObject> {

        private final String correlationId;
        private final RequestFailure failureCallback;
        private final JSONObject data;
        private final RequestSuccess<JSONObject> successCallback;
        private final DIDTracker tracker;
        private final Context context;

        protected EditableProfileFieldsSuccessCallback(JSONObject data, RequestSuccess<JSONObject> successCallback, RequestFailure failureCallback, DIDTracker tracker, String correlationId, Context context) {
            this.data = data;
            this.successCallback = successCallback;
            this.failureCallback = failureCallback;
            this.tracker = tracker;
            this.correlationId = correlationId;
            this.context = context;
        }

        @Override
        public void success(DIDResult<JSONObject> result) {
            JSONObject dataJSON = result.getData();

            JSONObject errorObj;
            try {
                // Three fields are marked not required, and the newEmail and confirmEmail entries
                // are removed; a missing schema object throws and ends in fail.
                JSONObject schemaJson = result.getData().getJSONObject("schema");
                schemaJson.put("disneyMail", new JSONObject().put("required", false));
                schemaJson.put("username", new JSONObject().put("required", false));
                schemaJson.put("secondaryEmailAddresses", new JSONObject().put("required", false));
                if (schemaJson.has("newEmail")) {
                    schemaJson.remove("newEmail");
                }
                if (schemaJson.has("confirmEmail")) {
                    schemaJson.remove("confirmEmail");
                }
                // schemaJson comes from the same data object, so putting it back replaces the
                // entry with the edited one.
                dataJSON.put("schema", schemaJson);
            } catch (JSONException jsonException) {
                DIDLogger.logException(TAG, jsonException);

                // The error object uses the exception message as its code; a failure while filling
                // it is ignored and the partial object is still reported.
                errorObj = new JSONObject();
                try {
                    errorObj.put("code", jsonException.getMessage());
                    errorObj.put("message", DIDUtils.concatenateDIDMessageParts(jsonException.getMessage(), "Exception occurred while setting up the required fields"));
                    errorObj.put("category", "ERROR");
                    errorObj.put("keyCategory", "PARSING");
                } catch (JSONException e) {
                    //ignore.... at least we have errorObj
                }
                fail(errorObj);
                return;
            }
            try {
                DIDGuest didGuest = DIDGuest.getInstance();
                JSONObject userIdentity = didGuest.getProfileJSON();
                // Builds the profile from the caller's data plus the guest's SWID, etag, display
                // name and identity and the loaded site config; a missing swid throws and is
                // reported as the default recoverable failure.
                DIDGuestProfile guestProfile = new DIDGuestProfile(data, userIdentity.getString("swid"), didGuest.getEtag(), didGuest.getDisplayNameJSON(), userIdentity, DIDLocalizationAndConfigManager.getInstance().getSiteConfigData());
                // From here the controller's results go straight to the caller's callbacks.
                guestController.setProfile(guestProfile, guestDataStorageStrategy, successCallback, failureCallback);
            } catch (Exception e) {
                DIDLogger.logException(TAG, e);
                failureCallback.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
            }
        }

        /**
         * Reports a recoverable ERROR/PARSING failure and closes the timed event as failed,
         * tracking errorObj's code, or an empty string if it has none, as details.
         */
        protected void fail(JSONObject errorObj) {
            DIDSessionManagerFailure failure = new DIDSessionManagerRecoverableFailure("ERROR", "PARSING", null, errorObj);
            failureCallback.failure(failure);
            String exceptionMessage = errorObj.optString("code");

            tracker.trackError(correlationId, "ERROR", "PARSING", exceptionMessage);
            tracker.logTimedEvent(correlationId, false);
        }
    }

    /**
     * Passes a successful SSO response to handleSuccessfulSSOLogin with its package name,
     * correlation id and silent flag.
     */
    private class DIDSuccessListener implements Response.Listener<ImprovedGuestControllerResponse> {

        private String accountAppPackageName;
        private String correlationId;
        private boolean isSilentLogin;

        protected DIDSuccessListener(String accountAppPackageName, String correlationId, boolean isSilentLogin) {
            this.accountAppPackageName = accountAppPackageName;
            this.correlationId = correlationId;
            this.isSilentLogin = isSilentLogin;
        }

        @Override
        public void onResponse(ImprovedGuestControllerResponse response) {
            handleSuccessfulSSOLogin(response, accountAppPackageName, correlationId, isSilentLogin);
        }
    }

    /**
     * Returns only the profile object of the refreshed guest to the caller, keeping the headers,
     * status code, raw response and data of the guest result; the timed event is closed as a
     * success after the caller's callback returns.
     */
    private class GuestControllerSuccessCallback implements RequestSuccess<DIDGuest> {

        private final RequestFailure failureCallback;
        private final RequestSuccess<JSONObject> successCallback;
        private final DIDTracker tracker;
        private final String correlationId;

        private GuestControllerSuccessCallback(RequestSuccess<JSONObject> successCallback, RequestFailure failureCallback, DIDTracker tracker, String correlationId) {
            this.successCallback = successCallback;
            this.failureCallback = failureCallback;
            this.tracker = tracker;
            this.correlationId = correlationId;
        }

        public void success(DIDResult<DIDGuest> guestResult) {
            try {
                JSONObject data = guestResult.getResult().getGuestJSON().getJSONObject(DIDProfile.PROFILE_KEY);
                successCallback.success(new DIDResult<>(data, guestResult.getHeaders(), guestResult.getStatusCode(), guestResult.getRawResponse(), guestResult.getData()));

                tracker.logTimedEvent(correlationId, true);

            } catch (JSONException e) {
                String errorMessage = "Exception occurred while parsing the profile fields.";
                DIDLogger.e(TAG, errorMessage, e);

                // A profile that cannot be read is reported as unrecoverable with an empty JSON
                // body, and the timed event is closed as failed.
                DIDSessionManagerFailure failureObj = new DIDSessionManagerUnrecoverableFailure("ERROR", "PARSING", errorMessage, new JSONObject());
                failureCallback.failure(failureObj);

                tracker.trackError(correlationId, "ERROR", "PARSING", errorMessage);
                tracker.logTimedEvent(correlationId, false);
            }
        }
    }

    /**
     * Forwards a failed fetch of the editable fields to the caller and closes the
     * setEditableProfileFields timed event as failed; unlike fail, it tracks no error details.
     */
    private class UpdateProfileLoadSiteConfigFailureCallback implements RequestFailure {

        private final String correlationId;
        private final RequestFailure failureCallback;
        private final DIDTracker tracker;

        protected UpdateProfileLoadSiteConfigFailureCallback(RequestFailure failureCallback, DIDTracker tracker, String correlationId) {
            this.failureCallback = failureCallback;
            this.tracker = tracker;
            this.correlationId = correlationId;
        }

        @Override
        public void failure(DIDSessionManagerFailure error) {
            failureCallback.failure(error);
            tracker.logTimedEvent(correlationId, false);
        }
    }
}
