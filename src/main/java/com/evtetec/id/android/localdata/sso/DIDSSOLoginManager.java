/*
 * Drives SSO login and logout around one persisted flag, did_sso_request_flag, kept in a private
 * preferences file that every instance shares. ssoInstantLogin parses the supplied user data,
 * stores it, replies to the requesting app, logs a tracker event, may show a welcome toast and
 * then starts a refresh-token login; ssoLoginWithRefreshToken refuses to start while the flag is
 * set. The constructor and the five annotated delegate methods just build an AspectJ join point
 * and pass a closure to DIDInvocationCountAspect. Each closure's run calls the matching static
 * Body method, which holds the real work.
 */
package com.evtetec.id.android.localdata.sso;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDAuthenticatorUtils;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDSessionManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles SSO instant login, refresh-token login and logout.
 */
@DIDInternalElement
public class DIDSSOLoginManager implements DIDSSOLoginManagerDelegate, DIDEventParams {
    /**
     * Static descriptions of the six intercepted executions, one per closure class; initJoinPoints
     * fills them from the static initializer before any instance exists, and each makeJP call
     * reads one.
     */
    private static JoinPoint.StaticPart initJoinPoint = null;
    private static JoinPoint.StaticPart onSuccessfulSSOLoginJoinPoint = null;
    private static JoinPoint.StaticPart onFailureSSOLoginJoinPoint = null;
    private static JoinPoint.StaticPart showWelcomeMessageJoinPoint = null;
    private static JoinPoint.StaticPart sendSuccessfulSSOLoginResponseJoinPoint = null;
    private static JoinPoint.StaticPart sendSuccessfulSSOLogoutResponseJoinPoint = null;
    /**
     * Assigned only in initBody, so it stays null if the constructor's closure never runs; every
     * Body method and tracker call reads the context from here.
     */
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Read and written only under the class lock in initBody, so the stale-flag reset happens for
     * the first constructed instance alone.
     */
    private static boolean sStaleFlagCleared = false;

    static {
        // Must run before any constructor call, since the constructor passes initJoinPoint to
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Packs this, context and the join point in exactly the order initBody takes them, because the
     * closure casts state by position; a mismatch would fail with ClassCastException when the
     * closure runs.
     */
    @DIDInternalElement
    public DIDSSOLoginManager(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(initJoinPoint, this, this, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOLoginManager$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw lets the compiler treat the path as ending, and
            // the original Throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // Builds the join point descriptions used by the invocation count aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDSSOLoginManager.java", DIDSSOLoginManager.class);
        initJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "android.content.Context",
                "mContext", ""), 37);
        // Parameter types and parameter names are colon-separated lists that must line up with the
        // two arguments passed to makeJP in onSuccessfulSSOLogin.
        onSuccessfulSSOLoginJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSuccessfulSSOLogin", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager",
                "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy:org.json.JSONObject",
                "guestDataStorageStrategy:data", "", "void"), 45);
        onFailureSSOLoginJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFailureSSOLogin", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "", "", "",
                "void"), 61);
        showWelcomeMessageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showWelcomeMessage", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "", "", "",
                "void"), 67);
        sendSuccessfulSSOLoginResponseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendSuccessfulSSOLoginResponse", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager",
                "", "", "", "void"), 77);
        sendSuccessfulSSOLogoutResponseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendSuccessfulSSOLogoutResponse", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager",
                "", "", "", "void"), 89);
    }

    /**
     * Holds the constructor's real work and runs when AjcClosure1 is run; the join point argument
     * is not used here.
     */
    static final void initBody(DIDSSOLoginManager manager, Context context, JoinPoint joinPoint) {
        manager.mContext = context;
        // The in-progress flag lives in this private preferences file, so it outlasts this
        // instance; a value left by an earlier process is cleared once per process.
        manager.mSharedPreferences = context.getSharedPreferences("did_sso_data", Context.MODE_PRIVATE);
        // Locking the class means two threads constructing managers at once still produce one
        // reset; because the boolean is set first, a later instance never wipes a flag that a
        // running login has set.
        synchronized (DIDSSOLoginManager.class) {
            if (!sStaleFlagCleared) {
                sStaleFlagCleared = true;
                // Without this, a true value left by a process that died mid-login would make
                // ssoLoginWithRefreshToken return early on every call.
                manager.setSSOLoginInProgress(false);
            }
        }
    }

    /**
     *
     * @return true if an SSO login is in progress
     */
    private boolean isSSOLoginInProgress() {
        // Falls back to false when the key has never been written, so a fresh install starts idle.
        return mSharedPreferences.getBoolean("did_sso_request_flag", false);
    }

    /**
     *
     * @param inProgress true if an SSO login is in progress
     */
    private void setSSOLoginInProgress(boolean inProgress) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("did_sso_request_flag", inProgress);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next isSSOLoginInProgress call already sees the new value.
        editor.apply();
    }

    /**
     * A failed login only ends the in-progress state; stored guest data is left as it was.
     */
    static final void onFailureSSOLoginBody(DIDSSOLoginManager manager, JoinPoint joinPoint) {
        manager.setSSOLoginInProgress(false);
    }

    /**
     * Resets the guest with update(null), printing and ignoring a GuestException so storage still
     * goes ahead, then saves the raw user JSON and freshly built authenticator data, and finally
     * asks the light box to synchronize. The flag is not cleared here;
     * sendSuccessfulSSOLoginResponseBody does that.
     */
    static final void onSuccessfulSSOLoginBody(DIDSSOLoginManager manager, DIDGuestDataStorageStrategy guestDataStorageStrategy,
            JSONObject data, JoinPoint joinPoint) {
        try {
            DIDGuest.getInstance().update(null);
        } catch (DIDGuest.GuestException e) {
            e.printStackTrace();
        }
        guestDataStorageStrategy.setGuestData(data.toString());
        guestDataStorageStrategy.setData(manager.mContext, DIDAuthenticatorUtils.createAuthenticatorData());
        DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleNativeSynchronization();
    }

    /**
     * The response is tagged with an SSO login request so the delegate can tell which request
     * succeeded; the in-progress flag is cleared only after the response has been sent.
     */
    static final void sendSuccessfulSSOLoginResponseBody(DIDSSOLoginManager manager, JoinPoint joinPoint) {
        DIDRequest authorizedRequest = new DIDRequest(DIDRequestCode.REQUEST_SSO_LOGIN);
        DIDSessionDelegateManager.getInstance().sendResponse(manager.mContext, new DIDResponse(DIDResponseCode.RESPONSE_LOGIN_SUCCESS, authorizedRequest));
        manager.setSSOLoginInProgress(false);
    }

    static final void sendSuccessfulSSOLogoutResponseBody(DIDSSOLoginManager manager, JoinPoint joinPoint) {
        // The logout response carries a request built with code -1 rather than a named request
        // code, and the in-progress flag is left alone.
        DIDRequest request = new DIDRequest(-1);
        DIDSessionDelegateManager.getInstance().sendResponse(manager.mContext, new DIDResponse(DIDResponseCode.RESPONSE_LOGOUT, request));
    }

    /**
     * Shows nothing when the guest has no profile. A Throwable from building the view leaves
     * through AjcClosure7.run, which declares it, and showWelcomeMessage rethrows it unchanged.
     */
    static final void showWelcomeMessageBody(DIDSSOLoginManager manager, JoinPoint joinPoint) throws Throwable {
        DIDGuest guest = DIDGuest.getInstance();
        if (guest.hasProfile()) {
            new DIDSSOWelcomeView(manager.mContext, guest.getProfile()).showWelcomeMessage();
        }
    }

    /**
     * The five delegate callbacks share one pattern: build a join point from the matching static
     * part, pack this and the join point as closure state, and hand the closure to the aspect.
     */
    @DIDInternalElement
    @Override
    public void onFailureSSOLogin() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onFailureSSOLoginJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOLoginManager$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The two arguments go to makeJP as the join point's arguments and also into the closure
     * state, in the order onSuccessfulSSOLoginBody declares them.
     */
    @DIDInternalElement
    @Override
    public void onSuccessfulSSOLogin(DIDGuestDataStorageStrategy guestDataStorageStrategy, JSONObject data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onSuccessfulSSOLoginJoinPoint, this, this, guestDataStorageStrategy, data);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, guestDataStorageStrategy, data, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOLoginManager$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called by ssoInstantLogin right after the user data is stored; its body is where the flag
     * set there is normally cleared.
     */
    @DIDInternalElement
    @Override
    public void sendSuccessfulSSOLoginResponse() {
        try {
            JoinPoint joinPoint = Factory.makeJP(sendSuccessfulSSOLoginResponseJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOLoginManager$AjcClosure9(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInternalElement
    @Override
    public void sendSuccessfulSSOLogoutResponse() {
        try {
            JoinPoint joinPoint = Factory.makeJP(sendSuccessfulSSOLogoutResponseJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOLoginManager$AjcClosure11(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @DIDInternalElement
    @Override
    public void showWelcomeMessage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showWelcomeMessageJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOLoginManager$AjcClosure7(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Logs a logout event whose context names the calling app, for example
     * from_app(com.example.app).
     */
    private void ssoLogoutEventLogger(String swid) {
        String context = String.format("from_app(%s)", mContext.getPackageName());
        DIDTracker.getInstance(mContext).logInstantEvent("event:logout:sso", context, swid, false);
    }

    @Override
    public void ssoInstantLogin(DIDSSOProperties ssoProperties, DIDGuestDataStorageStrategy guestDataStorageStrategy, boolean suppressWelcomeView) {
        // Returns without touching the flag when there are no properties or no user data; unlike
        // ssoLoginWithRefreshToken, it does not check whether a login is already in progress.
        if (ssoProperties == null || DIDUtils.isNullOrEmpty(ssoProperties.getUserData())) {
            return;
        }

        // Reset at the exception handlers below; otherwise cleared by
        // sendSuccessfulSSOLoginResponse.
        setSSOLoginInProgress(true);

        // Initialize user object using supplied UserData
        try {
            // Parsing comes first, so malformed user data stores nothing and goes straight to the
            // JSONException handler.
            JSONObject sso_user_data = new JSONObject(ssoProperties.getUserData());
            onSuccessfulSSOLogin(guestDataStorageStrategy, sso_user_data);
            sendSuccessfulSSOLoginResponse();

            // Init tracking and update guest info
            DIDTracker sharedTracker = DIDTracker.getInstance(mContext);
            sharedTracker.loadIDTokenExistsToInfo(sharedTracker.getCurrentTrackerContext());

            // With package com.example.app the context reads from_app(com.example.app),
            // instant(true); the refresh-token path logs the same event name with instant(false).
            String context = String.format("from_app(%s), instant(true)", mContext.getPackageName());
            DIDTracker.getInstance(mContext).logInstantEvent("event:login:sso", context, ssoProperties.getSwid(), false);

            // The toast needs both the caller's permission, through suppressWelcomeView, and the
            // session config's.
            if (!suppressWelcomeView && DIDSessionConfig.getShowSSOWelcomeView()) {
                showWelcomeMessage();
            }
            // Once sendSuccessfulSSOLoginResponseBody has cleared the flag set above, this call
            // passes the in-progress check, sets the flag again and starts the token login;
            // passing true stops it from logging a second login event.
            ssoLoginWithRefreshToken(ssoProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
            setSSOLoginInProgress(false);
        } catch (RuntimeException e) {
            setSSOLoginInProgress(false);
            throw e;
        }
    }

    @Override
    public void ssoLoginWithRefreshToken(DIDSSOProperties ssoProperties, boolean instant) {
        // Needs both a refresh token and a SWID; a set flag makes a second concurrent request
        // return at once without any event or login call.
        if (ssoProperties == null || DIDUtils.isNullOrEmpty(ssoProperties.getRefreshToken()) ||
                DIDUtils.isNullOrEmpty(ssoProperties.getSwid()) || isSSOLoginInProgress()) {
            return;
        }
        // In this class onFailureSSOLogin, sendSuccessfulSSOLoginResponse, a failure in
        // ssoInstantLogin or below, and the first instance in a process clear the flag.
        setSSOLoginInProgress(true);

        try {
            if (!instant) {  // This is already tracked in ssoInstantLogin
                String context = String.format("from_app(%s), instant(false)", mContext.getPackageName());
                DIDTracker.getInstance(mContext).logInstantEvent("event:login:sso", context, ssoProperties.getSwid(), false);
            }

            // Hands the refresh token and the SSO app's package to the session manager; the flag
            // stays set until a callback in this class clears it.
            DIDSessionManager.sharedInstance(mContext).loginSSO(ssoProperties.getRefreshToken(), ssoProperties.getSSOAppPackageName(), instant);
        } catch (RuntimeException e) {
            setSSOLoginInProgress(false);
            throw e;
        }
    }

    @Override
    public void ssoLogout() {
        // Track SSO logout
        ssoLogoutEventLogger(DIDGuest.getInstance().getProfile().getSWID());
        // Trigger logout request
        DIDSessionManager.sharedInstance(mContext).logout();
        // Reply to initiating application
        sendSuccessfulSSOLogoutResponse();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time and the original
        // throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
