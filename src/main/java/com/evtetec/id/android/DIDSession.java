package com.evtetec.id.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.constants.DIDErrorCode;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.external.DIDExternal;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategyFactory;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountTracker;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DIDSession object provides the functionality to connect, login and communicate with OneID.
 * It also manages communication with DIDSessionManager.
 * <p>
 * An application Context is needed in order to create a session.
 */
public class DIDSession extends DIDSessionBase implements DIDRequestCode, DIDErrorCode, DIDResponseCode, DIDEventParams, IDIDSessionManager.DIDSessionManagerDelegate, DIDReachability.DIDReachabilityListener {

    protected static final String ERROR_SESSION_NOT_ESTABLISHED = "SESSION_NOT_ESTABLISHED";
    protected static final String ERROR_INVALID_AGEBAND = "INVALID_AGEBAND";
    protected static final String SHARED_PREF_UNID_FILE_NAME = "oneid_unid";
    protected static final String SHARED_PREF_UNID_VERSION_FIELD_NAME = "oneIdSdkVersion";
    private static final String TAG = DIDSession.class.getSimpleName();

    static {
        String.format(Locale.US, "OneID SDK version: %s (%d)", "3.29.1", 202481939);
    }

    /**
     * Tracker that records API events
     */
    DIDTracker didTracker;

    /**
     * SuccessActions and failureActions that's waiting to be executed.
     */
    private final List<Pair<RequestSuccess, RequestFailure>> forceTokenRefreshActions;

    /**
     * Creates a DIDSession object.
     * <p>
     * The OneID object is instantiated using an application Context.
     *
     * @param context The application context used for OneID authentication
     */
    @DIDInstrumented
    public DIDSession(final Context context) {
        this(context, null);
    }

    @DIDInstrumented
    public DIDSession(final Context context, final DIDSessionDelegate didSessionDelegate) {
        super(didSessionDelegate, context);
        // Guarded by synchronizing on itself. forceTokenRefresh fills it, the two token refresh
        // callbacks drain it, and logout empties it.
        forceTokenRefreshActions = new ArrayList<>();
        DIDSessionConfig.loadConfig(context);
        didTracker = DIDTracker.getInstance(context);
        didTracker.start(context);
        didTracker.logInstantEvent("api:setconfig", true);
        if (didSessionDelegate != null) {
            didTracker.logInstantEvent("api:setdelegate", false);
        }
        DIDInvocationCountTracker.load(context);
        // This session becomes the shared manager's delegate. Token refresh and SSO outcomes
        // arrive through the on... callbacks below.
        DIDSessionManager.sharedInstance(context).setDelegate(this);
        // The version string goes into the oneid_unid preferences file.
        setSdkVersionToSharedPref(context, "3.29.1");
        // The light box cache is initialized only for Activity contexts.
        if (context instanceof Activity) {
            DIDLightBoxInteractionLifecycle.getInstance().initializeCache(context);
        }
    }

    /**
     * Creates a DIDSession object that's receiving events sent by the {@link DIDSessionDelegate}.
     *
     * @param context The application context used for OneID authentication.
     * @param callback The {@link DIDSessionDelegate} to propagate events to.
     * @param serviceConnection Not used
     */
    @Deprecated
    @DIDTrace
    @DIDInstrumented
    public DIDSession(final Context context, final DIDSessionDelegate callback, final DIDSilentServiceConnection serviceConnection) {
        this(context, callback);
    }

    /**
     * <p>
     * Provide a default set of optional configs that will be used when none are passed specifically
     * </p>
     *
     * @param defaultOptionalConfigs the configs to use
     */
    @DIDInstrumented
    public void setDefaultOptionalConfigs(final DIDOptionalConfigs defaultOptionalConfigs) {
        // Passing null clears the defaults and also hands null to the tracker.
        this.defaultOptionalConfigs = defaultOptionalConfigs;
        didTracker.setOptionalConfigData(defaultOptionalConfigs);
        didTracker.logInstantEvent("api:setdefaultoptions", true);
    }

    /**
     * <p>
     * Clears any default optional configs set by calling {@link DIDSession#setDefaultOptionalConfigs(DIDOptionalConfigs)}
     * </p>
     */
    @DIDInstrumented
    public void clearDefaultOptionalConfigs() {
        setDefaultOptionalConfigs(null);
    }

    /**
     * Check if Facebook is available on this device.
     */
    @DIDInstrumented
    public boolean isFacebookCapable() {
        final DIDExternal external = DIDExternalFactory.createExternal(768);
        // A null external from the factory is reported as not capable.
        if (external != null) {
            external.setContext(context);
            return external.isAvailable();
        }
        return false;
    }

    /**
     * Check if Google Plus is available on this device.
     *
     * @deprecated Will always return same value as {@link #isGoogleCapable()}
     */
    @DIDInstrumented
    @Deprecated
    public boolean isGooglePlusCapable() {
        return isGoogleCapable();
    }

    /**
     * Check if Google is available on this device.
     */
    @DIDInstrumented
    public boolean isGoogleCapable() {
        final DIDExternal external = DIDExternalFactory.createExternal(769);
        // A null external from the factory is reported as not capable.
        if (external != null) {
            external.setContext(context);
            return external.isAvailable();
        }
        return false;
    }

    /**
     * Initializes the OneID session.
     */
    @DIDTrace
    @DIDInstrumented
    public void start() {
        DIDLightBoxInteractionLifecycle.getInstance().refreshCache();

        // add SessionDelegate if available
        if (didSessionDelegate != null) {
            DIDSessionDelegateManager.getInstance().addCallback(didSessionDelegate);
        }

        DIDLocalizationAndConfigManager.getInstance().load(context);

        // The stored guest is loaded before DIDGuest is read below, so the UNID controller
        // receives the loaded guest JSON.
        DIDGuestDataInitializationStrategyFactory.getInitializationStrategy(context, DIDSessionConfig.getSSONamespace()).loadGuest(guestDataStorageStrategy);

        final DIDGuest guest = DIDGuest.getInstance();

        // Set values to the Unid Controller, and loading it.
        final DIDUnidController unidController = DIDUnidController.getInstance();
        // The UNID controller is configured before it is given the guest.
        unidController.setConfig(DIDSessionConfig.getClientId(), DIDSessionConfig.getEnv(), DIDSessionConfig.getLanguagePreference(), context);
        unidController.setGuest(guest.getGuestJSON(), context);

        DIDLogger.d(TAG, String.format("DIDService.start() COMPLETE, Guest login status is: %s", guest.isLoggedIn() ? "LOGGED-IN" : "NOT logged-in."));
    }

    /**
     * Stops the session and cancels pending requests.
     */
    @DIDTrace
    @DIDInstrumented
    public void stop() {
        if (didSessionDelegate != null) {
            DIDSessionDelegateManager.getInstance().removeCallback();
        }

        DIDLightBoxInteractionLifecycle.getInstance().resetCache();
        // Pending network requests are cancelled before the SSO request flag is removed.
        DIDSessionManager.sharedInstance(context).guestController.cancelPendingRequests();
        // The SSO request flag is removed so it does not carry into a later session. apply()
        // writes asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("did_sso_data", Context.MODE_PRIVATE).edit();
        editor.remove("did_sso_request_flag");
        editor.apply();

        didTracker.stop(context);
    }

    /**
     * Method returns current guest as a JSON object
     *
     * @return JSONObject guest info
     *
     * @deprecated Please use {@link #getGuest(Context, OneIDCallback)}
     */
    @DIDInstrumented
    @Deprecated
    public JSONObject getGuestData() {
        didTracker.logInstantEvent("api:getguestdata", String.format("deprecatedMethod(%s)", "getGuestData"), null, true);
        return DIDGuest.getInstance().getGuestJSON();
    }

    /**
     * Launches the OneID login process.
     *
     * @param optionalConfigs Object with optional configurations for login process. See {@link DIDOptionalConfigs}
     */
    @DIDTrace
    @DIDInstrumented
    public void launchLogin(final DIDOptionalConfigs optionalConfigs) {
        loginHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID login process.
     */
    @DIDInstrumented
    public void launchLogin() {
        loginHelper(null, null);
    }

    /**
     * Launches the OneID login process.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchLogin method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchLogin(final String fteLaunchId) {
        loginHelper(null, String.format("deprecatedMethod(%s)", "launchLogin"));
    }

    /**
     * Launches the OneID reauth process.
     *
     * @param optionalConfigs Object with optional configurations for reauth process. See {@link com.evtetec.id.android.DIDOptionalConfigs}
     */
    @DIDTrace
    @DIDInstrumented
    public void launchReauth(final DIDOptionalConfigs optionalConfigs) {
        reauthHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID reauth process.
     */
    @DIDInstrumented
    public void launchReauth() {
        reauthHelper(null, null);
    }

    /**
     * Launches the OneID reauth process.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchReauth method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchReauth(final String fteLaunchId) {
        reauthHelper(null, String.format("deprecatedMethod(%s)", "launchReauth"));
    }

    /**
     * Launches the OneID social registration process.
     *
     * @param optionalConfigs Object with optional configurations for social registration process. See {@link DIDOptionalConfigs}
     *
     * @deprecated The social registration functionality has been deprecated.
     */
    @DIDTrace
    @DIDInstrumented
    @Deprecated
    public void launchSocialRegistration(final DIDOptionalConfigs optionalConfigs) {
        didTracker.startNewLaunchEvent("api:launch:socialregistration", false);
        // As with login, any current session is ended before social registration starts.
        logout();
        startRequest(DIDRequestCode.REQUEST_SOCIAL_REGISTRATION, getJSON(optionalConfigs));
    }

    /**
     * Launches the OneID social registration process.
     *
     * @deprecated The social registration functionality has been deprecated.
     */
    @DIDInstrumented
    @Deprecated
    public void launchSocialRegistration() {
        launchSocialRegistration((DIDOptionalConfigs)null);
    }

    /**
     * Launches the OneID social registration process.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated The social registration functionality has been deprecated.
     */
    @DIDInstrumented
    @Deprecated
    public void launchSocialRegistration(final String fteLaunchId) {
        launchSocialRegistration();
    }

    /**
     * Launches the OneID registration process.
     *
     * @param optionalConfigs Object with optional configurations for registration. See {@link DIDOptionalConfigs}
     */
    @DIDTrace
    @DIDInstrumented
    public void launchRegistration(final DIDOptionalConfigs optionalConfigs) {
        registrationHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID registration process.
     */
    @DIDInstrumented
    public void launchRegistration() {
        registrationHelper(null, null);
    }

    /**
     * Launches the OneID registration process.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchRegistration method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchRegistration(final String fteLaunchId) {
        registrationHelper(null, String.format("deprecatedMethod(%s)", "launchRegistration"));
    }

    /**
     * Launches the OneID profile process for the logged-in guest.
     *
     * @param optionalConfigs Object with optional configurations for profile options configs. See {@link DIDOptionalConfigs}
     */
    @DIDTrace
    @DIDInstrumented
    public void launchProfile(final DIDOptionalConfigs optionalConfigs) {
        profileHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID profile process for the logged-in guest.
     */
    @DIDInstrumented
    public void launchProfile() {
        profileHelper(null, null);
    }

    /**
     * Launches the OneID profile process for the logged-in guest.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchProfile method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchProfile(final String fteLaunchId) {
        profileHelper(null, String.format("deprecatedMethod(%s)", "launchProfile"));
    }

    /**
     * Launches the OneID recover user name process.
     *
     * @param optionalConfigs Object with optional configurations for recovery process.
     */
    @DIDTrace
    @DIDInstrumented
    public void launchRecoverUsername(final DIDOptionalConfigs optionalConfigs) {
        recoverUsernameHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID recover user name process.
     */
    @DIDInstrumented
    public void launchRecoverUsername() {
        recoverUsernameHelper(null, null);
    }

    /**
     * Launches the OneID recover user name process.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchRecoverUsername method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchRecoverUsername(final String fteLaunchId) {
        recoverUsernameHelper(null, String.format("deprecatedMethod(%s)", "launchRecoverUsername"));
    }

    /**
     * Launches the OneID reset password process.
     *
     * @param optionalConfigs Object with optional configurations for password reset process.
     */
    @DIDTrace
    @DIDInstrumented
    public void launchResetPassword(final DIDOptionalConfigs optionalConfigs) {
        resetPasswordHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID reset password process.
     */
    @DIDInstrumented
    public void launchResetPassword() {
        resetPasswordHelper(null, null);
    }

    /**
     * Launches the OneID reset password process.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchResetPassword method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchResetPassword(final String fteLaunchId) {
        resetPasswordHelper(null, String.format("deprecatedMethod(%s)", "launchResetPassword"));
    }

    /**
     * Launches the OneID DisplayName process for the logged-in guest.
     *
     * @param optionalConfigs Object with optional configurations for the DisplayName process.
     */
    @DIDTrace
    @DIDInstrumented
    public void launchDisplayName(final DIDOptionalConfigs optionalConfigs) {
        displayNameHelper(optionalConfigs, null);
    }

    /**
     * Launches the OneID DisplayName process for the logged-in guest.
     */
    @DIDInstrumented
    public void launchDisplayName() {
        displayNameHelper(null, null);
    }

    /**
     * Launches the OneID DisplayName process for the logged-in guest.
     *
     * @param fteLaunchId Not used
     *
     * @deprecated Please use the launchDisplayName method instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchDisplayName(final String fteLaunchId) {
        displayNameHelper(null, String.format("deprecatedMethod(%s)", "launchDisplayName"));
    }

    /**
     * Generic method to retrieve activity status
     *
     * @param activityCode Activity code to get the status of
     * @param successAction Success callback
     * @param failureAction Failure callback
     */
    @DIDInstrumented
    public void getActivityStatus(final String activityCode, final RequestSuccess successAction, final RequestFailure failureAction) {
        final String correlationId = didTracker.correlationIdForNewTimedEvent("api:getactivitystatus", true);
        final DIDSessionManager didSessionManager = DIDSessionManager.sharedInstance(context);
        // The wrappers close the timed event before forwarding, and either action may be null.
        didSessionManager.getActivityStatus(activityCode, new IDIDSessionManager.RequestSuccess<DIDActivityStatusResult>() {
                @Override
                public void success(final DIDResult<DIDActivityStatusResult> result) {
                    final JSONObject responseData = result.getData();
                    didTracker.logTimedEvent(correlationId, true);
                    if (successAction != null) {
                        successAction.onSuccess(responseData);
                    }
                }
            }, new IDIDSessionManager.RequestFailure() {
                @Override
                public void failure(final DIDSessionManagerFailure failure) {
                    final DIDException exception = new DIDException(failure);
                    didTracker.logTimedEvent(correlationId, false);
                    if (failureAction != null) {
                        failureAction.onFailure(exception);
                    }
                }
            }, correlationId
        );
    }

    /**
     * Launches a request activity for the given activity code.
     *
     * @param optionalConfigs Optional configs for the activity
     * @param activityCode Activity code to launch
     */
    @DIDInstrumented
    public void launchRequestActivity(final DIDOptionalConfigs optionalConfigs, final String activityCode) {
        // This returns before any tracker event is started.
        if (DIDUtils.isNullOrEmpty(activityCode)) {
            DIDLogger.e(TAG, "Trying to launch request activity with null or empty activityCode");
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:requestactivity", false);

        JSONObject data = getJSON(optionalConfigs);
        // If adding the activity code fails, the error is only logged and the request still
        // starts.
        try {
            data.put("activityCode", activityCode);
        }
        catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        startRequest(DIDRequestCode.REQUEST_ACTIVITY, data);
    }

    private void loginHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        didTracker.startNewLaunchEvent("api:launch:login", id, false);
        // Logout runs first, ending any current session and dropping queued token refresh actions
        // before the login request starts.
        logout();
        startRequest(DIDRequestCode.REQUEST_LOGIN, getJSON(optionalConfigs));
    }

    private void reauthHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        final boolean isLoggedIn = isLoggedInInternal();
        // Reauth needs a logged-in guest. Otherwise it returns after logging, with no tracker
        // event.
        if (!isLoggedIn) {
            DIDLogger.e(TAG, "Trying to reauth when user is not logged in");
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:reauth", id, false);

        boolean isAuthenticatedViaSocial = DIDAuthenticatorUtils.isAuthenticatedViaSocial(guestDataStorageStrategy);
        // Socially authenticated guests are handed to the delegate's onReauth and no request
        // starts. Without a delegate, nothing happens.
        if (isAuthenticatedViaSocial) {
            if (didSessionDelegate != null) {
                didSessionDelegate.onReauth();
            }
        }
        else {
            startRequest(DIDRequestCode.REQUEST_REAUTH, getJSON(optionalConfigs));
        }
    }

    private void registrationHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        didTracker.startNewLaunchEvent("api:launch:registration", id, false);
        // As with login, any current session is ended before registration starts.
        logout();
        startRequest(DIDRequestCode.REQUEST_CREATE_PROFILE, getJSON(optionalConfigs));
    }

    private void profileHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        final boolean isLoggedIn = isLoggedInInternal();
        // Profile needs a logged-in guest. Otherwise it returns after logging, with no tracker
        // event.
        if (!isLoggedIn) {
            DIDLogger.e(TAG, "Trying to launch profile when user is not logged in");
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:profile", id, false);
        startRequest(DIDRequestCode.REQUEST_UPDATE_PROFILE, getJSON(optionalConfigs));
    }

    private void recoverUsernameHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        final boolean isLoggedIn = isLoggedInInternal();
        // Username recovery is refused for a logged-in guest.
        if (isLoggedIn) {
            DIDLogger.e(TAG, "Trying to recover username when user is already logged in");
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:recoverusername", id, false);
        startRequest(DIDRequestCode.REQUEST_FORGOT_USERNAME, getJSON(optionalConfigs));
    }

    private void resetPasswordHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        final boolean isLoggedIn = isLoggedInInternal();
        // Password reset is refused for a logged-in guest.
        if (isLoggedIn) {
            DIDLogger.e(TAG, "Trying to reset password when user is already logged in");
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:resetpassword", id, false);
        startRequest(DIDRequestCode.REQUEST_FORGOT_PASSWORD, getJSON(optionalConfigs));
    }

    private void displayNameHelper(final DIDOptionalConfigs optionalConfigs, final String id) {
        final boolean isLoggedIn = isLoggedInInternal();
        // DisplayName needs a logged-in guest, like profile.
        if (!isLoggedIn) {
            DIDLogger.e(TAG, "Trying to launch displayName when user is not logged in");
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:displayname", id, false);
        startRequest(DIDRequestCode.REQUEST_UPDATE_DISPLAYNAME, getJSON(optionalConfigs));
    }

    private void newsletterHelper(final DIDOptionalConfigs optionalConfigs, final String promotionId, final String id) {
        // A null or empty promotion id returns without logging or tracking.
        if (DIDUtils.isNullOrEmpty(promotionId)) {
            return;
        }

        didTracker.startNewLaunchEvent("api:launch:newsletters", id, false);

        JSONObject data = getJSON(optionalConfigs);
        try {
            data.put("promotionId", promotionId);
        }
        catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        startRequest(DIDRequestCode.REQUEST_NEWSLETTERS, data);
    }

    @Override
    @DIDInstrumented
    public void onNetworkReachabilityChange(final boolean reachable) {
        DIDLogger.d(TAG, String.format("onNetworkReachabilityChange(%s)", reachable ? "CONNECT" : "***** DISCONNECT"));

        // Only a reconnect reruns start(). A disconnect is only logged.
        if (reachable) {
            start();
        }
    }

    /**
     * Retrieves the currently logged-in guest's SWID.
     *
     * @return The SWID of the current guest or a cached anonymous SWID
     */
    public String getSWID() {
        didTracker.logInstantEvent("api:getswid", true);

        String swid = DIDGuest.getInstance().getProfile().getSWID();
        // Guests without a SWID get the anonymous one, which is created on first use.
        return swid == null ? getAnonymousSWID(context) : swid;
    }

    /**
     * Enable or disable DoNotDisturb mode. When DoNotDisturb is turned off while the guest can't use the site,
     * the pending can-use-site request is started.
     *
     * @param doNotDisturb true to enable DoNotDisturb mode
     */
    @DIDInstrumented
    public void setDoNotDisturb(final Boolean doNotDisturb) {
        didTracker.logInstantEvent("api:setdonotdisturb", true);

        DIDSessionConfig.setDoNotDisturb(doNotDisturb);

        // The deferred can-use-site request runs only when DoNotDisturb is off and the guest
        // cannot use the site.
        if (DIDSessionConfig.getDoNotDisturb() || DIDSessionConfig.getCanUseSite()) {
            return;
        }

        startRequest(DIDSessionConfig.getCanUseSiteRequest(), false);
        // The request is cleared after being started so a later call does not start it again.
        DIDSessionConfig.setCanUseSiteRequest(null);
    }

    /**
     * Returns whether the SDK is currently in DoNotDisturb mode.
     *
     * @return true if the user is set to DoNotDisturb
     */
    @DIDInstrumented
    public Boolean getDoNotDisturb() {
        return DIDSessionConfig.getDoNotDisturb();
    }

    /**
     * Returns whether the guest can use the site.
     *
     * @return true if the guest should be able to use the site
     */
    @DIDInstrumented
    public boolean getCanUseSite() {
        didTracker.logInstantEvent("api:getcanusesite", false);
        return DIDSessionConfig.getCanUseSite();
    }

    /**
     * Starts a request that refreshes the guest data.
     */
    @DIDTrace
    @Deprecated
    @DIDInstrumented
    public void refreshGuestData() {
        startRequest(DIDRequestCode.REQUEST_REFRESH_GUEST_DATA);
    }

    /**
     * Returns a map containing the UNID value ("unid") and reason ("unidReason").
     *
     * @return the UNID map
     */
    @DIDInstrumented
    public Map<String, String> getUNID() {
        final DIDUnidController unidController = DIDUnidController.getInstance();
        final Map<String, String> unidMap = new HashMap<>(4);

        unidMap.put("unid", unidController.getUnid());
        final String unidReason = unidController.getUnidReason();
        unidMap.put("unidReason", unidReason);

        // Only the exact reason "error" marks the event as failed. A null reason counts as error
        // free.
        boolean errorFree = !"error".equals(unidReason);
        didTracker.logInstantEvent("api:getunid", String.format("reason(%s)", unidReason), null, errorFree);

        return unidMap;
    }

    /**
     * Returns the current guest's email validation status
     *
     * @return true if a guest is logged in and the guest's email is verified, else false
     */
    @DIDInstrumented
    public boolean isEmailVerified() {
        didTracker.logInstantEvent("api:getemailverifiedstatus", true);

        // hasGuest is checked first, so the profile is read only when a guest exists.
        return DIDGuest.getInstance().hasGuest() && DIDGuest.getInstance().getProfile().isEmailVerified();
    }

    /**
     * Returns whether a guest is logged in.
     *
     * @return true if there is a valid Guest
     */
    @DIDInstrumented
    public boolean isLoggedIn() {
        didTracker.logInstantEvent("api:getloggedinstatus", true);

        return isLoggedInInternal();
    }

    /**
     * isLoggedIn() calls this method too
     */
    protected boolean isLoggedInInternal() {
        return DIDGuest.getInstance().hasGuest();
    }

    /**
     * Retrieves the currently logged-in guest's trust status
     *
     * @return false if a logged-in guest's token has low trust, true otherwise
     */
    @DIDInstrumented
    public boolean getLowTrust() {
        didTracker.logInstantEvent("api:gettruststatestatus", true);
        try {
            // The result is inverted. It is true when no guest is present or the token is not low
            // trust, and false only for a guest whose token is low trust.
            return !(DIDGuest.getInstance().hasGuest() && DIDGuest.getInstance().getTokenInternal().getLowTrust());
        }
        catch (final NullPointerException e) {
            // Any NullPointerException while reading the token is reported as true, the same as
            // having no guest.
            return true;
        }
    }

    /**
     * Retrieve the token for the currently logged-in guest.
     * The existing token is returned while it is still valid, otherwise the token is refreshed.
     *
     * @param optionsAndResponseData You can pass in extra data to be returned with the result data
     * @param callback oneIDCallback of type {@link TokenCallbackData} to capture success and errors
     */
    public void getToken(DIDOptionalConfigs optionsAndResponseData, final OneIDCallback<TokenCallbackData> callback) {
        TokenCallbackData returnData;
        final String correlationId = didTracker.correlationIdForNewTimedEvent("api:gettoken", optionsAndResponseData, true);

        // A logged-out guest fails immediately with code 4. The callback must be non-null on every
        // path.
        if (!isLoggedInInternal()) {
            DIDLogger.e(TAG, "NOT_LOGGED_IN");
            didTracker.trackError(correlationId, "NOT_LOGGED_IN", "FAILURE_BY_DESIGN", null);
            didTracker.logTimedEvent(correlationId, false);
            returnData = new TokenCallbackData(4);
            callback.onFailure(returnData);
            return;
        }

        final DIDToken existingToken = DIDGuest.getInstance().getTokenInternal();

        // check if token is still valid
        int totalMins = existingToken.getTTL();
        // A TTL of 0 skips the reuse check entirely, so the token is always refreshed.
        if (totalMins != 0) {
            // The existing token is reused when at least 10% of its TTL remains or more than 600
            // seconds remain. It falls through to a refresh only when both tests fail. With a TTL
            // of 3600 the threshold is 360, so 400 seconds left reuses the token and 300 refreshes
            // it. With a TTL of 7200 the threshold is 720, yet 650 seconds left still reuses it
            // because 650 exceeds 600.
            long secondsLeft = existingToken.getSecondsUntilAccessTokenExpiration();

            // The cast truncates, so a TTL of 95 gives a threshold of 9.
            int percentDiff = (int)(totalMins * .10); // grab 10% of the total access token expiration;

            // determine if access token is still valid/usable
            if (secondsLeft >= percentDiff || secondsLeft > 600) {
                didTracker.logTimedEvent(correlationId, true);
                returnData = new TokenCallbackData(39, existingToken);
                callback.onSuccess(returnData);
                return;
            }
        }

        // The refresh callbacks hold the caller's callback only weakly. If the caller keeps no
        // strong reference, it can be collected before the refresh finishes. The outcome is then
        // only tracked as WEAK_REFERENCE_MISSING.
        final WeakReference<OneIDCallback<TokenCallbackData>> callbackWeakReference = new WeakReference<>(callback);

        // Force a token refresh for the guest
        forceTokenRefresh(new RequestSuccess() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                OneIDCallback callback = callbackWeakReference.get();
                if (callback == null) {
                    DIDLogger.w(TAG, "getToken completed successfully but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                }

                // The timed event is closed whether or not the callback survived.
                didTracker.logTimedEvent(correlationId, true);

                if (callback != null) {
                    // This reads the guest's token after the refresh, not the JSON passed to
                    // onSuccess.
                    final DIDToken newToken = DIDGuest.getInstance().getTokenInternal();
                    final TokenCallbackData returnData = new TokenCallbackData(39, newToken);
                    callback.onSuccess(returnData);
                }
            }
        }, new RequestFailure() {
            @Override
            public void onFailure(final DIDException exception) {
                OneIDCallback callback = callbackWeakReference.get();
                if (callback == null) {
                    DIDLogger.w(TAG, "getToken failed but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing(callback)");
                }

                didTracker.logTimedEvent(correlationId, false);

                if (callback != null) {
                    final TokenCallbackData returnData = new TokenCallbackData(40, exception);
                    callback.onFailure(returnData);
                }
            }
        });
    }

    /**
     * Retrieve the guest object.
     * @param context Any Android context
     * @param fullPayload True will request the entire payload of data
     * @param forceRefresh True forces a refresh of the guest object
     * @param callback oneIDCallback of type {@link GuestCallbackData} to capture success and errors
     */
    @DIDTrace
    public void getGuest(final Context context, final boolean fullPayload, final boolean forceRefresh, final OneIDCallback<GuestCallbackData> callback) {
        DIDGuest.getInstance(context, fullPayload, forceRefresh, callback);
    }

    /**
     * Retrieve the guest object without forcing a refresh.
     */
    public void getGuest(final Context context, final boolean fullPayload, final OneIDCallback<GuestCallbackData> callback) {
        getGuest(context, fullPayload, false, callback);
    }

    /**
     * Retrieve the guest object without the full payload and without forcing a refresh.
     */
    public void getGuest(final Context context, final OneIDCallback<GuestCallbackData> callback) {
        getGuest(context, false, false, callback);
    }

    /**
     * Adds the forceTokenRefreshRequest to the queue and calls DIDSessionManager's forceTokenRefresh method is there's
     * no other request that's pending. The success and failure action is then executed in the onTokenRefreshSuccess() and
     * onTokenRefreshFailure() callback.
     * @param successAction The actionCallback if the refresh was successful
     * @param failureAction The actionCallback if the refresh was not successful
     */
    @DIDInstrumented
    public void forceTokenRefresh(final RequestSuccess successAction, final RequestFailure failureAction) {
        // Only call DIDSessionManager's forceTokenRefresh if this is the only request in the queue
        if (successAction != null || failureAction != null) {
            // Only the first queued pair starts a refresh. While that refresh is in flight, later
            // pairs are just appended. onTokenRefreshSuccess or onTokenRefreshFailure answers them
            // all together and then empties the list.
            synchronized (forceTokenRefreshActions) {
                forceTokenRefreshActions.add(new Pair<>(successAction, failureAction));
                if (forceTokenRefreshActions.size() > 1) {
                    return;
                }
            }
        }

        // Calls where both actions are null are never queued and always reach the manager, even
        // while a queued refresh is still pending.
        final DIDSessionManager didSessionManager = DIDSessionManager.sharedInstance(context);
        didSessionManager.forceTokenRefresh();
    }

    /**
     * Global force an immediate token refresh.
     */
    @DIDTrace
    @DIDInstrumented
    public void forceTokenRefresh() {
        forceTokenRefresh(null, null);
    }

    /**
     * Retrieves the guest's editable profile fields.
     *
     * @param successAction The actionCallback if the call was successful
     * @param failureAction The actionCallback if the call was not successful
     */
    @DIDTrace
    @DIDInstrumented
    public void getEditableProfileFields(final RequestSuccess successAction, final RequestFailure failureAction) throws Exception {
        final DIDSessionManager didSessionManager = DIDSessionManager.sharedInstance(context);
        // The wrappers only forward, and either action may be null.
        didSessionManager.getEditableProfileFields(new IDIDSessionManager.RequestSuccess<JSONObject>() {
                @Override
                public void success(final DIDResult<JSONObject> result) {
                    final JSONObject responseData = result.getResult();
                    if (successAction != null) {
                        successAction.onSuccess(responseData);
                    }
                }
            }, new IDIDSessionManager.RequestFailure() {
                @Override
                public void failure(final DIDSessionManagerFailure failure) {
                    final DIDException exception = new DIDException(failure);
                    if (failureAction != null) {
                        failureAction.onFailure(exception);
                    }
                }
            }
        );
    }

    /**
     * Edit the user's profile data attributes.
     *
     * @param editData A JSON with properties to edit
     * @param successAction The actionCallback if the call was successful
     * @param failureAction The actionCallback if the call was not successful
     */
    @DIDTrace
    @DIDInstrumented
    public void setEditableProfileFields(final JSONObject editData, final RequestSuccess successAction, final RequestFailure failureAction) throws Exception {
        final DIDSessionManager didSessionManager = DIDSessionManager.sharedInstance(context);
        didSessionManager.setEditableProfileFields(editData, new IDIDSessionManager.RequestSuccess<JSONObject>() {
                @Override
                public void success(final DIDResult<JSONObject> result) {
                    final JSONObject responseData = result.getResult();
                    if (successAction != null) {
                        successAction.onSuccess(responseData);
                    }
                }
            }, new IDIDSessionManager.RequestFailure() {
                @Override
                public void failure(final DIDSessionManagerFailure failure) {
                    final DIDException exception = new DIDException(failure);
                    if (failureAction != null) {
                        failureAction.onFailure(exception);
                    }
                }
            }
        );
    }

    /**
     * <p>Launches the email verification process for the logged-in guest.
     * </p>
     *
     * @param context - Not used
     * @param optionalConfigs - Optional configurations for the process
     * @param callback - An implementation of {@link com.evtetec.id.android.OneIDCallback} receiving the result.
     */
    @DIDTrace
    @DIDInstrumented
    public void launchEmailVerification(final Context context, final DIDOptionalConfigs optionalConfigs, final OneIDCallback<EmailVerificationCallbackData> callback) {
        EmailVerificationCallbackData returnData;
        String correlationId = didTracker.startNewLaunchEvent("api:launch:emailverification", null, false);

        boolean isLoggedIn = isLoggedInInternal();
        if (isLoggedIn) {
            DIDGuest guest = DIDGuest.getInstance();
            if (guest.hasProfile()) {
                DIDProfile profile = guest.getProfile();
                // Check if email is already validated
                if (profile.isEmailVerified()) {
                    didTracker.logTimedEvent(correlationId, true);
                    // Email already validated
                    returnData = new EmailVerificationCallbackData(35, null);
                    callback.onSuccess(returnData);
                }
                else {
                    final String ageBand = profile.getAgeBand();
                    // Case is ignored here, and a null age band is not CHILD, so the request
                    // proceeds.
                    if (!"CHILD".equalsIgnoreCase(ageBand)) {
                        // Only this branch tolerates a null callback. The other branches call it
                        // directly.
                        if (callback != null) {
                            final WeakReference<OneIDCallback<EmailVerificationCallbackData>> callbackWeakReference = new WeakReference<>(callback);
                            // The callback is registered weakly under the same code as the
                            // request, before the request starts, so it is in place to receive the
                            // result.
                            DIDSessionDelegateManager.getInstance().addOneIDCallback(DIDRequestCode.REQUEST_EMAIL_VERIFICATION, callbackWeakReference);
                        }
                        else {
                            DIDLogger.w(TAG, "Email verification callback parameter is null");
                        }

                        startRequest(DIDRequestCode.REQUEST_EMAIL_VERIFICATION, getJSON(optionalConfigs));
                    }
                    else {
                        DIDLogger.w(TAG, "Guest's age band is CHILD, terminating email verification");
                        didTracker.trackError(correlationId, ERROR_INVALID_AGEBAND, "FAILURE_BY_DESIGN", null);
                        didTracker.logTimedEvent(correlationId, false);
                        returnData = new EmailVerificationCallbackData(DIDResponseCode.RESPONSE_EMAIL_VERIFICATION_FAILURE, null, new DIDException(ERROR_INVALID_AGEBAND));
                        callback.onFailure(returnData);
                    }
                }
            }
            else {
                DIDLogger.e(TAG, "Guest object doesn't have a profile field");
                didTracker.trackError(correlationId, ERROR_SESSION_NOT_ESTABLISHED, "FAILURE_BY_DESIGN", null);
                didTracker.logTimedEvent(correlationId, false);
                returnData = new EmailVerificationCallbackData(DIDResponseCode.RESPONSE_EMAIL_VERIFICATION_FAILURE, null, new DIDException(ERROR_SESSION_NOT_ESTABLISHED));
                callback.onFailure(returnData);
            }
        }
        else {
            DIDLogger.e(TAG, "Guest is not logged in, can't launch email verification");
            didTracker.trackError(correlationId, ERROR_SESSION_NOT_ESTABLISHED, "FAILURE_BY_DESIGN", null);
            didTracker.logTimedEvent(correlationId, false);
            returnData = new EmailVerificationCallbackData(DIDResponseCode.RESPONSE_EMAIL_VERIFICATION_FAILURE, null, new DIDException(ERROR_SESSION_NOT_ESTABLISHED));
            callback.onFailure(returnData);
        }
    }

    /**
     * Builds the newsletter details for a campaign and waits for the result.
     *
     * @param campaignId - Used to retrieve and filter specifically for a subset of lists.
     * @param configs - {@link DIDOptionalConfigs} - Optional parameters.
     * @return the newsletter details of the campaign
     *
     * @deprecated Please use {@link #getInlineNewsletters(Context, String, DIDOptionalConfigs, OneIDCallback)} instead
     */
    @Deprecated
    public NewsletterDetails getInlineNewsletters(final String campaignId, final DIDOptionalConfigs configs) throws DIDException {
        final String correlationId = didTracker.correlationIdForNewTimedEvent("api:getinlinenewsletters", configs, false);
        didTracker.logInstantEvent("api:getinlinenewsletters", String.format("deprecatedMethod(%s)", "getInlineNewsletters"), null, false);

        final CountDownLatch latch = new CountDownLatch(1);
        final NewsletterDetails newsletterDetails = new NewsletterDetails();
        final OneIDCallback<GetInlineNewslettersCallbackData> callback = new OneIDCallback<GetInlineNewslettersCallbackData>() {
            @Override
            public void onSuccess(GetInlineNewslettersCallbackData data) {
                newsletterDetails.copy(data.getNewsletterDetails());
                latch.countDown();
            }

            @Override
            public void onFailure(GetInlineNewslettersCallbackData data) {
                didTracker.trackError(correlationId, "NO_VALID_CAMPAIGN", "FAILURE_BY_DESIGN", "deprecatedMethod(getInlineNewsletters)");
                didTracker.logTimedEvent(correlationId, false);
                // Failure throws instead of counting down. The error therefore leaves through
                // getInlineNewslettersHelper and this method, and the latch is never released on
                // that path.
                throw data.getError();
            }
        };

        // The local strong reference keeps the callback reachable while the helper reads it
        // through the weak reference.
        final WeakReference<OneIDCallback<GetInlineNewslettersCallbackData>> callbackWeakReference = new WeakReference<>(callback);
        getInlineNewslettersHelper(campaignId, configs, isLoggedInInternal(), correlationId, callbackWeakReference);

        try {
            // The helper invokes the callback before it returns. On success the count is already
            // zero here, so await returns at once.
            latch.await();
        }
        catch (Exception e) {
            // Only an interrupted wait lands here, and it is reported as
            // MISSING_NEWSLETTER_DETAILS.
            didTracker.trackError(correlationId, "MISSING_NEWSLETTER_DETAILS", "FAILURE_BY_DESIGN", "deprecatedMethod(getInlineNewsletters)");
            didTracker.logTimedEvent(correlationId, false);
            throw new DIDException("MISSING_NEWSLETTER_DETAILS");
        }

        didTracker.logTimedEvent(correlationId, true);
        return newsletterDetails;
    }

    /**
     * Builds the newsletter details for a campaign. An incomplete guest payload is refreshed first.
     *
     * @param context - Any Android context
     * @param campaignId - Used to retrieve and filter specifically for a subset of lists.
     * @param options - {@link DIDOptionalConfigs} - Optional parameters.
     * @param callback - Receives the {@link GetInlineNewslettersCallbackData} response
     */
    public void getInlineNewsletters(
        final Context context,
        final String campaignId,
        final DIDOptionalConfigs options,
        final OneIDCallback<GetInlineNewslettersCallbackData> callback) {
        final String correlationId = didTracker.correlationIdForNewTimedEvent("api:getinlinenewsletters", options, false);
        final boolean isLoggedIn = isLoggedInInternal();

        // A logged-in guest without a full payload is refreshed first. Logged-out guests go
        // straight to the helper.
        if (isLoggedIn && !isGuestComplete(DIDGuest.getInstance())) {
            // the guest payload is incomplete, refresh it before building the details
            DIDTrackerContext trackerContext = didTracker.getTrackerContext(correlationId);
            GuestController.refreshGuestData(context,
                trackerContext != null ? trackerContext.getCurrentSessionIdsAndReporting() : null,
                new GuestController.GuestControllerListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DIDException exception = new DIDException("INVALID_PROFILE");
                        NetworkResponse networkResponse = error.networkResponse;
                        // Without a network response, the status code falls back to 48.
                        int statusCode = networkResponse != null ? networkResponse.statusCode : 48;
                        didTracker.trackError(correlationId, "INVALID_PROFILE", "FAILURE_BY_DESIGN", null);
                        didTracker.logTimedEvent(correlationId, false);
                        callback.onFailure(new GetInlineNewslettersCallbackData(statusCode, exception));
                    }

                    @Override
                    public void onResponse(GuestControllerResponse response) {
                        // Only a response flagged as an error that also carries an error object
                        // fails. A flagged response with a null error continues as success.
                        if (response.hasError() && response.getError() != null) {
                            DIDException exception = new DIDException("INVALID_PROFILE");
                            int statusCode = response.getStatusCode();
                            didTracker.trackError(correlationId, "INVALID_PROFILE", "FAILURE_BY_DESIGN", null);
                            didTracker.logTimedEvent(correlationId, false);
                            callback.onFailure(new GetInlineNewslettersCallbackData(statusCode, exception));
                            return;
                        }

                        // With no data, the existing guest is kept. The helper then checks
                        // completeness again and may fail with INVALID_PROFILE.
                        if (response.hasData()) {
                            try {
                                // The in-memory guest is updated before it is persisted. If
                                // persisting throws, the update stays in memory while the callback
                                // gets INVALID_PROFILE.
                                DIDGuest.getInstance().update(response.getData());
                                DIDGuestDataStorageStrategy storageStrategy = guestDataStorageStrategy;
                                JSONObject guestJSON = DIDGuest.getInstance().getGuestJSON();
                                storageStrategy.setGuestData(guestJSON.toString());
                            }
                            catch (Exception e) {
                                DIDException exception = new DIDException("INVALID_PROFILE");
                                didTracker.trackError(correlationId, "INVALID_PROFILE", "FAILURE_BY_DESIGN", null);
                                didTracker.logTimedEvent(correlationId, false);
                                callback.onFailure(new GetInlineNewslettersCallbackData(response.getStatusCode(), exception));
                                return;
                            }
                        }

                        // isLoggedIn was captured before the refresh and is passed through
                        // unchanged.
                        getInlineNewslettersHelper(campaignId, options, isLoggedIn, correlationId, new WeakReference<>(callback));
                    }
                });
        }
        else {
            getInlineNewslettersHelper(campaignId, options, isLoggedIn, correlationId, new WeakReference<>(callback));
        }
    }

    /**
     * Subscribes the guest to the newsletters in the completed details.
     *
     * @param context - Any Android context
     * @param completedDetails - The newsletter details to submit
     * @param configs - {@link DIDOptionalConfigs} - Optional parameters.
     * @param oneIDCallback - Specifies a callback to receive the {@link InlineNewslettersCallbackData} response
     */
    @DIDTrace
    public void setInlineNewsletters(
        Context context,
        NewsletterDetails completedDetails,
        DIDOptionalConfigs configs,
        OneIDCallback<InlineNewslettersCallbackData> oneIDCallback) {
        String correlationId = didTracker.correlationIdForNewTimedEvent("api:setinlinenewsletters", configs, false);

        if (completedDetails == null) {
            didTracker.trackError(correlationId, "MISSING_NEWSLETTER_DETAILS", "FAILURE_BY_DESIGN", null);
            didTracker.logTimedEvent(correlationId, false);
            // A null details object throws instead of reaching the callback.
            throw new InvalidParameterException("completedDetails cannot be null");
        }

        if (completedDetails.getEmail() == null) {
            didTracker.trackError(correlationId, "INVALID_EMAIL", "FAILURE_BY_DESIGN", "email(missing)");
            didTracker.logTimedEvent(correlationId, false);

            oneIDCallback.onFailure(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_FAILURE, null, new DIDException("INVALID_EMAIL")));
            return;
        }

        // a logged-in guest must use the email of the profile
        boolean isGuestLoggedIn = isLoggedInInternal();
        DIDProfile profile = DIDGuest.getInstance().getProfile();
        // The email comparison is case-sensitive and applies only to logged-in guests. The profile
        // is read either way but only used when logged in.
        if (isGuestLoggedIn && !completedDetails.getEmail().equals(profile.getEmail())) {
            didTracker.trackError(correlationId, "INVALID_EMAIL", "FAILURE_BY_DESIGN", "email(mismatch)");
            didTracker.logTimedEvent(correlationId, false);

            oneIDCallback.onFailure(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_FAILURE, null, new DIDException("INVALID_EMAIL")));
            return;
        }

        // Logged-out guests resolve their country from the IP-detected country only.
        String country = determineCountryCode(isGuestLoggedIn ? profile : null);
        if (!Locale.US.getCountry().equalsIgnoreCase(country)) {
            didTracker.trackError(correlationId, "INVALID_LOCATION", "FAILURE_BY_DESIGN", String.format("country(%s)", country));
            didTracker.logTimedEvent(correlationId, false);

            oneIDCallback.onFailure(new InlineNewslettersCallbackData(DIDResponseCode.RESPONSE_INLINE_NEWSLETTERS_FAILURE, null, new DIDException("INVALID_LOCATION")));
            return;
        }

        // Logged-in guests update their existing marketing entries. Logged-out guests get new
        // entries created, and only that path receives the resolved country.
        if (isGuestLoggedIn) {
            DIDSessionManager.sharedInstance(context).updateMarketingForLoggedInGuest(context, completedDetails, configs, correlationId, new WeakReference<>(oneIDCallback));
            return;
        }

        DIDSessionManager.sharedInstance(context).createMarketingForLoggedOutGuest(context, completedDetails, country, configs, correlationId, new WeakReference<>(oneIDCallback));
    }

    /**
     * Launches the newsletters process for a promotion.
     *
     * @param configs - {@link DIDOptionalConfigs} - Optional parameters.
     * @param promotionId - The promotion to launch the newsletters for.
     */
    @DIDTrace
    @DIDInstrumented
    public void launchNewsletters(final DIDOptionalConfigs configs, final String promotionId) {
        newsletterHelper(configs, promotionId, null);
    }

    /**
     * Launches the newsletters process for a promotion.
     *
     * @param promotionId - The promotion to launch the newsletters for.
     * @param configs - {@link DIDOptionalConfigs} - Optional parameters.
     *
     * @deprecated Please use {@link #launchNewsletters(DIDOptionalConfigs, String)} instead
     */
    @DIDInstrumented
    @Deprecated
    public void launchNewsletters(final String promotionId, final DIDOptionalConfigs configs) {
        newsletterHelper(configs, promotionId, String.format("deprecatedMethod(%s)", "launchNewsletters"));
    }

    /**
     * Launches the newsletters process for a promotion.
     */
    @DIDInstrumented
    public void launchNewsletters(final String promotionId) {
        newsletterHelper(null, promotionId, null);
    }

    /**
     * Logs out the current user and clear any information about the
     * current user.
     */
    @DIDTrace
    @DIDInstrumented
    public void logout() {
        // Queued refresh actions are dropped without being called, even when no token is present.
        // A refresh already started will later find an empty queue.
        synchronized (forceTokenRefreshActions) {
            forceTokenRefreshActions.clear();
        }

        // This branch depends on hasToken, not on hasGuest as isLoggedInInternal does.
        final boolean isLoggedIn = DIDGuest.getInstance().hasToken();
        if (isLoggedIn) {
            didTracker.logInstantEvent("api:logout", null, DIDGuest.getInstance().getProfile().getSWID(), false);
            DIDSessionManager.sharedInstance(context).logout();

            // notify callbacks of logout
            if (didSessionDelegate != null) {
                didSessionDelegate.onLogout();
            }

            DIDUnidController.getInstance().setGuest(null, context);
        }
    }

    @Override
    @DIDInstrumented
    public void onSSOLoginSuccess(final DIDAdditionalAction additionalAction) {
        handleAdditionalAction(additionalAction);
    }

    @Override
    @DIDInstrumented
    public void onSSOLoginFailure(DIDSessionManagerFailure sessionManagerFailure) {
        if (sessionManagerFailure.isForcedLogout()) {
            // Only forced logouts clear the account cache. The storage strategy is fetched fresh
            // for the SSO namespace rather than taken from this session's field.
            DIDGuestDataStorageStrategy dataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, DIDSessionConfig.getSSONamespace());
            dataStorageStrategy.removeAccountCache();
        }
    }

    @Override
    @DIDInstrumented
    public void onTokenRefreshSuccess(DIDAdditionalAction additionalAction) {
        // Execute all success actions
        if (didSessionDelegate != null) {
            // The delegate hears about the refresh before any queued action runs.
            didSessionDelegate.onForceTokenRefreshSuccess();
        }

        // Queued actions run in the order they were added, while the lock is held, and each
        // receives the same token JSON. Clearing afterwards lets the next forceTokenRefresh call
        // start a new refresh.
        synchronized (forceTokenRefreshActions) {
            for (Pair<RequestSuccess, RequestFailure> action : forceTokenRefreshActions) {
                if (action.first != null) {
                    action.first.onSuccess(DIDGuest.getInstance().getTokenJSON());
                }
            }
            forceTokenRefreshActions.clear();
        }

        // The additional action is handled only after every queued action has run.
        handleAdditionalAction(additionalAction);
    }

    @Override
    @DIDInstrumented
    public void onTokenRefreshFailure(final DIDSessionManagerFailure failure) {
        // Execute all failure actions
        final DIDException exception = new DIDException(failure);

        if (didSessionDelegate != null) {
            didSessionDelegate.onForceTokenRefreshFailure(exception);
        }

        synchronized (forceTokenRefreshActions) {
            // Only the failure half of each pair is called. Pairs queued with only a success
            // action get no notice.
            for (Pair<RequestSuccess, RequestFailure> action : forceTokenRefreshActions) {
                if (action.second != null) {
                    action.second.onFailure(exception);
                }
            }
            forceTokenRefreshActions.clear();
        }

        // A forced logout happens only after every failure action has been told.
        if (failure.isForcedLogout()) {
            logout();
        }
    }

    void setSdkVersionToSharedPref(final Context context, final String sdkVersion) {
        // A null version leaves any stored value untouched.
        if (sdkVersion != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_UNID_FILE_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(SHARED_PREF_UNID_VERSION_FIELD_NAME, sdkVersion);
            editor.apply();
        }
    }

    private String getAnonymousSWID(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("DisneyID", Context.MODE_PRIVATE);
        return getAnonymousSWID(sharedPreferences);
    }

    @DIDInternalElement
    public static String getAnonymousSWID(final SharedPreferences sharedPreferences) {
        String anonymousSWID = sharedPreferences.getString("did.anonSwid", null);

        // The id is created once and stored. Later calls return the same value until
        // clearAnonymousSWID removes it. apply() writes asynchronously, but the new value is
        // returned right away.
        if (anonymousSWID == null) {
            // anonymous SWID not found, create and store it
            anonymousSWID = UUID.randomUUID().toString().toLowerCase(Locale.US);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("did.anonSwid", anonymousSWID);
            editor.apply();
        }

        return anonymousSWID;
    }

    static void clearAnonymousSWID(final Context context) {
        context.getSharedPreferences("DisneyID", Context.MODE_PRIVATE).edit().remove("did.anonSwid").apply();
    }

    private String determineCountryCode(DIDProfile profile) {
        DIDLocalizationAndConfigManager localizationAndConfigManager = DIDLocalizationAndConfigManager.getInstance();

        // Country is resolved in this order: profile region, then the profile's detected country,
        // then the IP-detected country. Empty strings count as missing. The result may still be
        // null or empty.
        String country = profile != null ? profile.getRegion() : null;
        if (country == null || country.isEmpty()) {
            country = profile != null ? profile.getCountryCodeDetected() : null;
        }
        if (country == null || country.isEmpty()) {
            country = localizationAndConfigManager.getIPDetectedCountry();
        }

        return country;
    }

    private void getInlineNewslettersHelper(
        String campaignId,
        DIDOptionalConfigs configs,
        boolean isLoggedIn,
        String correlationId,
        WeakReference<OneIDCallback<GetInlineNewslettersCallbackData>> oneIDCallback) throws DIDException {
        // The weak reference is read once, up front, and every outcome below uses this reference.
        OneIDCallback<GetInlineNewslettersCallbackData> callback = oneIDCallback.get();

        // Only null fails here. An empty campaign id goes on to the site config lookup.
        if (campaignId == null) {
            didTracker.trackError(correlationId, "NO_VALID_CAMPAIGN", "FAILURE_BY_DESIGN", null);
            didTracker.logTimedEvent(correlationId, false);

            callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("NO_VALID_CAMPAIGN")));
            return;
        }

        DIDLocalizationAndConfigManager localizationAndConfigManager = DIDLocalizationAndConfigManager.getInstance();
        JSONObject siteConfig = localizationAndConfigManager.getSiteConfigData();

        if (siteConfig == null) {
            didTracker.trackError(correlationId, "SiteConfigData is null", "FAILURE_BY_DESIGN", null);
            didTracker.logTimedEvent(correlationId, false);
            callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("SiteConfigData is null")));
            return;
        }

        DIDGuest guest = DIDGuest.getInstance();
        DIDProfile profile = guest.getProfile();

        // a logged-in guest must not be a child and must have a complete profile
        if (isLoggedIn) {
            // This is an exact, case-sensitive match with "CHILD", unlike the check in
            // launchEmailVerification.
            if ("CHILD".equals(profile.getAgeBand())) {
                didTracker.trackError(correlationId, "AGE_GATED", "FAILURE_BY_DESIGN", null);
                didTracker.logTimedEvent(correlationId, false);

                callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("AGE_GATED")));
                return;
            }

            // This failure returns without recording a tracker error or closing the timed event.
            if (!isGuestComplete(guest)) {
                callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("INVALID_PROFILE")));
                return;
            }
        }

        String country = determineCountryCode(isLoggedIn ? profile : null);
        // Only the US country code passes. Case is ignored, and a null or empty country fails.
        if (!Locale.US.getCountry().equalsIgnoreCase(country)) {
            didTracker.trackError(correlationId, "INVALID_LOCATION", "FAILURE_BY_DESIGN", null);
            didTracker.logTimedEvent(correlationId, false);

            callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("INVALID_LOCATION")));
            return;
        }

        try {
            // check the campaign ID if it is a valid one in the site-config json file
            JSONObject newsLetters = siteConfig.getJSONObject("newsletters");
            JSONObject adultLetters = newsLetters.getJSONObject("ADULT");
            // The campaign must be a key under newsletters.ADULT in the site config. Otherwise the
            // request fails with NO_VALID_CAMPAIGN.
            if (!adultLetters.has(campaignId)) {
                didTracker.trackError(correlationId, "NO_VALID_CAMPAIGN", "FAILURE_BY_DESIGN", null);
                didTracker.logTimedEvent(correlationId, false);
                callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("NO_VALID_CAMPAIGN")));
                return;
            }

            List<JSONObject> newslettersForCampaign = getNewslettersForCampaign(campaignId);

            String email = null;
            List<NewsletterDetails.LegalDetail> legalDetails = new ArrayList<>();
            // This stays null for logged-out guests, so getMarketingDetails marks every list as
            // not opted in.
            JSONArray marketingData = null;

            if (isLoggedIn) {
                email = profile.getEmail();

                marketingData = guest.getGuestJSON().optJSONArray("marketing");
                // if all given listNames are opt-in, then returned onFailure since the user has already subscribed for all
                boolean isAllOptedIn = marketingData != null && isAllOptedIn(marketingData, newslettersForCampaign);
                if (isAllOptedIn) {
                    didTracker.trackError(correlationId, "ALREADY_OPT_IN", "FAILURE_BY_DESIGN", null);
                    didTracker.logTimedEvent(correlationId, false);
                    // ALREADY_OPT_IN is passed to the callback.
                    callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("ALREADY_OPT_IN")));
                    return;
                }
            }
            else {
                // Legal texts are built only for logged-out guests. Logged-in guests get an empty
                // legal list.
                legalDetails = getLegalDetails();
            }

            List<NewsletterDetails.MarketingDetail> marketingDetails = getMarketingDetails(newslettersForCampaign, isLoggedIn, marketingData);

            didTracker.logTimedEvent(correlationId, true);

            callback.onSuccess(new GetInlineNewslettersCallbackData(new NewsletterDetails(campaignId, email, legalDetails, marketingDetails)));
        }
        catch (JSONException ex) {
            DIDLogger.wtf(TAG, "Error processing JSON while building NewsletterDetails", ex);
            didTracker.trackError(correlationId, "INVALID_JSON", "UNKNOWN_ERROR", ex.getMessage());
            didTracker.logTimedEvent(correlationId, false);
            callback.onFailure(new GetInlineNewslettersCallbackData(new DIDException("INVALID_JSON", ex)));
        }
    }

    private List<NewsletterDetails.LegalDetail> getLegalDetails() throws JSONException {
        DIDLocalizationAndConfigManager localizationAndConfigManager = DIDLocalizationAndConfigManager.getInstance();
        JSONObject siteConfig = localizationAndConfigManager.getSiteConfigData();

        List<NewsletterDetails.LegalDetail> legalList = new ArrayList<>();
        // Legal entries come from legal.ADULT.CREATE in the site config. Each text is looked up in
        // the localized legalPlainText under its key plus "_create", so key "a" reads "a_create".
        // Any missing entry throws JSONException, which the helper reports as INVALID_JSON.
        JSONArray legalsJSON = siteConfig.getJSONObject("legal").getJSONObject("ADULT").getJSONArray("CREATE");
        JSONObject legalPlainText = localizationAndConfigManager.getL10nLegal();
        for (int i = 0, l = legalsJSON.length(); i < l; ++i) {
            JSONObject legal = legalsJSON.getJSONObject(i);

            String key = legal.getString("key");
            JSONObject textLegal = legalPlainText.getJSONObject("legalPlainText").getJSONObject(key + "_create");

            List<NewsletterDetails.PlainTextLink> plainTextLinks = new ArrayList<>();
            JSONArray linksArray = textLegal.getJSONArray("links");
            for (int j = 0, k = linksArray.length(); j < k; ++j) {
                JSONObject link = linksArray.getJSONObject(j);

                plainTextLinks.add(new NewsletterDetails.PlainTextLink(link.getInt("start"), link.getString("text"), link.getString("href")));
            }

            legalList.add(new NewsletterDetails.LegalDetail(key, legal.getBoolean("displayCheckbox"), false, textLegal.getString("text"), plainTextLinks));
        }

        return legalList;
    }

    private List<NewsletterDetails.MarketingDetail> getMarketingDetails(List<JSONObject> newslettersForCampaign, boolean isLoggedIn, JSONArray marketingData) throws JSONException {
        DIDLocalizationAndConfigManager localizationAndConfigManager = DIDLocalizationAndConfigManager.getInstance();
        List<NewsletterDetails.MarketingDetail> marketingList = new ArrayList<>();

        for (JSONObject list : newslettersForCampaign) {
            String name = list.getString("name");
            // checked is the site-config default. isOptedIn reflects the guest's marketing data
            // and is computed only for logged-in guests.
            boolean checked = list.getBoolean("checked");
            boolean isOptedIn = false;
            if (isLoggedIn && marketingData != null) {
                isOptedIn = isOptedIn(marketingData, name);
            }

            // A list name missing from the localized epc texts throws JSONException, which the
            // helper reports as INVALID_JSON.
            JSONObject listPlainText = localizationAndConfigManager.getL10nEpc().getJSONObject("epcPlainText").getJSONObject("list").getJSONObject(name);
            JSONArray linksArray = listPlainText.getJSONArray("links");
            List<NewsletterDetails.PlainTextLink> plainTextLinks = new ArrayList<>();

            for (int j = 0, k = linksArray.length(); j < k; ++j) {
                JSONObject object = linksArray.getJSONObject(j);

                plainTextLinks.add(new NewsletterDetails.PlainTextLink(object.getInt("start"), object.getString("text"), object.getString("href")));
            }

            marketingList.add(new NewsletterDetails.MarketingDetail(name, checked, isOptedIn, listPlainText.getString("text"), listPlainText.getString("textId"), plainTextLinks));
        }

        return marketingList;
    }

    private boolean isGuestComplete(DIDGuest guest) {
        return guest.isFullPayload();
    }

    private boolean isAllOptedIn(JSONArray marketingData, List<JSONObject> lists) throws JSONException {
        // Starting at true means an empty list of lists yields true.
        boolean isAllOptedIn = true;
        for (JSONObject listJSON : lists) {
            if (!isOptedIn(marketingData, listJSON.getString("name"))) {
                isAllOptedIn = false;
                break;
            }
        }

        return isAllOptedIn;
    }

    private boolean isOptedIn(JSONArray marketingData, String listName) throws JSONException {
        boolean isOptedIn = false;
        // A list counts as opted in only if some entry's code equals the list name and its
        // subscribed flag is true. An unsubscribed entry with the same code does not stop the
        // scan; the first subscribed one does.
        for (int i = 0, l = marketingData.length(); !isOptedIn && i < l; ++i) {
            JSONObject marketing = marketingData.getJSONObject(i);

            if (marketing.getString("code").equals(listName) && marketing.getBoolean("subscribed")) {
                isOptedIn = true;
            }
        }

        return isOptedIn;
    }

    private List<JSONObject> getNewslettersForCampaign(String campaignId) throws JSONException {
        DIDLocalizationAndConfigManager localizationAndConfigManager = DIDLocalizationAndConfigManager.getInstance();
        List<JSONObject> listNames = new ArrayList<>();

        JSONObject siteConfig = localizationAndConfigManager.getSiteConfigData();
        JSONObject newsletters = siteConfig.getJSONObject("newsletters");
        JSONArray campaigns = newsletters.getJSONObject("ADULT").getJSONArray(campaignId);
        if (campaigns != null) {
            // Lists from every entry of the campaign array are flattened in order, and duplicates
            // are kept.
            for (int l = 0; l < campaigns.length(); l++) {
                JSONObject arrayItem = campaigns.getJSONObject(l);
                JSONArray lists = arrayItem.optJSONArray("lists");
                for (int i = 0; i < lists.length(); ++i) {
                    listNames.add(lists.getJSONObject(i));
                }
            }
        }

        return listNames;
    }

    /**
     * Generic success callback for requests
     */
    public interface RequestSuccess {

        void onSuccess(JSONObject data);
    }

    /**
     * Generic failure callback for requests
     */
    public interface RequestFailure {

        void onFailure(DIDException exception);
    }

    public interface DIDSilentServiceConnection {

        void onServiceConnected();

        void onServiceDisconnected();
    }
}
