/*
 * Reconciles the locally stored guest session with the single sign-on properties kept in the SSO
 * storage, then logs in, logs out, saves or copies profile data through the SSO login manager.
 * getInstance and loadGuest both go through an AspectJ aspect: each builds a join point, packs its
 * arguments into a closure and lets the aspect run it, and the closure calls the matching static
 * aroundBody method that holds the real logic. loadGuest always runs the wrapped default strategy
 * first, then compares the DIDGuest session with the SSO data. The object is a lazily created
 * singleton.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.localdata.sso.DIDAccountManagerBasedSSOStorage;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.localdata.sso.DIDSSOProperties;
import com.evtetec.id.android.localdata.sso.DIDSSOStorage;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
@Instrumented
class DIDSSOGuestDataInitializationStrategy implements DIDGuestDataInitializationStrategy {

    /**
     * Set once by getInstance_aroundBody0 and never reset in this class.
     */
    private static DIDSSOGuestDataInitializationStrategy instance = null;
    /**
     * Name of the private SharedPreferences file that isSSOLoggedIn reads the login flag from.
     */
    private static final String SSO_DID_GRANT_TIME_SHARED_KEY = "did_sso_data";
    private static final String SSO_DID_LOGGED_IN_USER_FLAG = "did_sso_login_flag";

    /**
     * Static join-point descriptors for getInstance and loadGuest, filled by ajc$preClinit in the
     * static initializer before either method can run.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Strategy whose loadGuest runs before any SSO reconciliation in loadGuest_aroundBody2.
     */
    private DIDGuestDataInitializationStrategy defaultStrategy;
    private DIDSSOStorage DIDSSOStorage;
    private Context mContext;
    private DIDSSOLoginManagerDelegate didSSOLoginManagerDelegate;

    private DIDSSOGuestDataInitializationStrategy(Context context, DIDGuestDataInitializationStrategy defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
        // The SSO storage and login manager are both built from the context passed to the first
        // getInstance call.
        this.DIDSSOStorage = new DIDAccountManagerBasedSSOStorage(context);
        mContext = context;
        this.didSSOLoginManagerDelegate = new DIDSSOLoginManager(mContext);
    }

    /**
     * Describes each wrapped method by name, declaring type, parameter types and names, and return
     * type, so the aspect receives a full signature for each call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDSSOGuestDataInitializationStrategy.java", DIDSSOGuestDataInitializationStrategy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.localdata.DIDSSOGuestDataInitializationStrategy",
                "android.content.Context:com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategy",
                "context:defaultStrategy", "", "com.evtetec.id.android.localdata.DIDSSOGuestDataInitializationStrategy"),
                42);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loadGuest", "com.evtetec.id.android.localdata.DIDSSOGuestDataInitializationStrategy",
                "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy", "guestDataStorageStrategy", "", "void"),
                52);
    }

    /**
     * The state array order (context, defaultStrategy, joinPoint) must match the index casts in
     * AjcClosure1.run, or the closure fails with a ClassCastException.
     */
    @DIDInternalElement
    public static DIDSSOGuestDataInitializationStrategy getInstance(Context context, DIDGuestDataInitializationStrategy defaultStrategy) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, context, defaultStrategy);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] closureState = {context, defaultStrategy, joinPoint};
        return (DIDSSOGuestDataInitializationStrategy) aspect.weaveJoinPoint(new DIDSSOGuestDataInitializationStrategy$AjcClosure1(closureState)
                .linkClosureAndJoinPoint(65536));
    }

    /**
     * Only the first call constructs the instance; later calls return that same object and ignore
     * their context and defaultStrategy.
     */
    static final DIDSSOGuestDataInitializationStrategy getInstance_aroundBody0(Context context, DIDGuestDataInitializationStrategy defaultStrategy, JoinPoint joinPoint) {
        if (instance == null) {
            instance = new DIDSSOGuestDataInitializationStrategy(context, defaultStrategy);
        }
        return instance;
    }

    @DIDInternalElement
    @Override
    public void loadGuest(DIDGuestDataStorageStrategy guestDataStorageStrategy) {
        try {
            // This object is both the this-object and the target of the join point; the state
            // order must match the casts in AjcClosure3.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, guestDataStorageStrategy);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] closureState = {this, guestDataStorageStrategy, joinPoint};
            aspect.weaveJoinPoint(new DIDSSOGuestDataInitializationStrategy$AjcClosure3(closureState)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // loadGuest declares no checked exceptions, so anything thrown by the aspect or the
            // body, checked or not, goes out unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Four cases come from two questions: is the local guest logged in, and does the SSO storage
     * hold properties?
     */
    static final void loadGuest_aroundBody2(DIDSSOGuestDataInitializationStrategy strategy,
            DIDGuestDataStorageStrategy guestDataStorageStrategy, JoinPoint joinPoint) throws Throwable {
        // Runs first so that DIDGuest reflects local data before it is compared with the SSO data.
        strategy.defaultStrategy.loadGuest(guestDataStorageStrategy);
        DIDSSOProperties ssoProperties = strategy.DIDSSOStorage.retrieve();
        DIDGuest guest = DIDGuest.getInstance();
        if (guest.isLoggedIn()) {
            if (ssoProperties != null) {
				/*
				If local SWID has been changed to new SWID then clear current data and log in again from the SSO account.
				*/
                DIDToken oldSWIDToken = guest.getTokenInternal(); // local token

                // The comparison ignores case, so a SWID of {ABC} locally and {abc} in SSO counts
                // as the same user.
                if (!oldSWIDToken.getSWID().equalsIgnoreCase(ssoProperties.getSwid())) {
                    // For a different user, local session data is dropped before any SSO login or
                    // logout.
                    guestDataStorageStrategy.clearSessionData();
                    // An expired refresh token ends in an SSO logout instead of a login.
                    if (strategy.isRefreshDataExpired(ssoProperties.getRefreshTokenExpires())) {
                        strategy.didSSOLoginManagerDelegate.ssoLogout();
                    } else {
                        // Without cached user data the login goes through the refresh token; with
                        // it, an instant login uses the stored properties.
                        if (ssoProperties.getUserData() == null) {
                            strategy.didSSOLoginManagerDelegate.ssoLoginWithRefreshToken(ssoProperties, false);
                        } else {
                            strategy.didSSOLoginManagerDelegate.ssoInstantLogin(ssoProperties, guestDataStorageStrategy, false);
                        }
                    }
                } else {
					/* If the grant time stored in SSO is different from what we have locally, then we need
					 * to get new data from the SSO account.
					 */
                    if (oldSWIDToken.getInitialGrantTime() != ssoProperties.getInitialGrantTime()) {
                        // Same SWID but a different initial grant time, say 1000 locally and 2000
                        // in SSO, leads to an instant login with the last argument true, unlike
                        // the other instant-login calls.
                        strategy.didSSOLoginManagerDelegate.ssoInstantLogin(ssoProperties, guestDataStorageStrategy, true);
                    } else {
                        // Same user and same grant time: only the SSO profile is copied into the
                        // local guest.
                        strategy.copyProfileDataFromAccountToApp(ssoProperties);
                    }
                }
            } else {
                // No SSO properties: if the SSO login flag is unset, the local guest JSON is saved
                // to storage as a string; if it is set, the SSO session is logged out.
                if (!strategy.isSSOLoggedIn()) {
                    JSONObject guestJson = guest.getGuestJSON();
                    guestDataStorageStrategy.setGuestData(!(guestJson instanceof JSONObject) ? guestJson.toString()
                            : JSONObjectInstrumentation.toString(guestJson));
                } else {
                    strategy.didSSOLoginManagerDelegate.ssoLogout();
                }
            }
        } else {
            // The guest is not logged in locally: stored SSO properties log in by the same two
            // routes as for a changed SWID; with none, nothing happens.
            if (ssoProperties != null) {
                if (ssoProperties.getUserData() == null) {
                    strategy.didSSOLoginManagerDelegate.ssoLoginWithRefreshToken(ssoProperties, false);
                } else {
                    strategy.didSSOLoginManagerDelegate.ssoInstantLogin(ssoProperties, guestDataStorageStrategy, false);
                }
            }
        }
    }

    /**
     * The difference in time is cut to whole seconds by integer division toward zero, so a
     * difference of -1500 gives -1 and counts as expired, while -500 gives 0 and does not.
     */
    private boolean isRefreshDataExpired(String refreshTokenExpires) throws Throwable {
        boolean result = false;
        long refreshTokenExpiresDate = DIDUtils.toUnixTime(refreshTokenExpires);
        long now = System.currentTimeMillis();
        long timeRemaining = (refreshTokenExpiresDate - now) / 1000;

        if (timeRemaining < 0) {
            result = true;
        }
        return result;
    }

    /**
     * Returns without change when the SSO data has no user data or no profile key; otherwise it
     * replaces the profile in the guest JSON and updates DIDGuest. JSON and guest errors are
     * printed and not rethrown.
     */
    private void copyProfileDataFromAccountToApp(DIDSSOProperties ssoProperties) {
        if (ssoProperties.getUserData() == null) {
            return;
        }
        try {
            JSONObject guestJSON = DIDGuest.getInstance().getGuestJSON();
            JSONObject userData = new JSONObject(ssoProperties.getUserData());
            if (DIDUtils.hasKey(userData, "profile")) {
                JSONObject profile = userData.getJSONObject("profile");
                guestJSON.put("profile", profile);
                DIDGuest.getInstance().update(guestJSON);
            }
        } catch (JSONException | DIDGuest.GuestException e) {
            e.printStackTrace();
        }
    }

    private boolean isSSOLoggedIn() {
        // A missing flag reads as false, so SSO counts as not logged in.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SSO_DID_GRANT_TIME_SHARED_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SSO_DID_LOGGED_IN_USER_FLAG, false);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is, without
        // wrapping.
        throw (T) thrown;
    }

    static {
        // Runs when the class loads, so the join-point descriptors exist before getInstance or
        // loadGuest first runs.
        ajc$preClinit();
    }

}
