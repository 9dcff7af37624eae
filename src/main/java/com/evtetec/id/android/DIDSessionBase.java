/*
 * Base session that turns request codes into DIDRequest objects and dispatches them, either to a
 * token manager for silent guest-data refreshes or to an activity launcher. The constructor,
 * getJSON and startRequest(DIDRequest, boolean) each build a join point and hand a closure to an
 * aspect. The closure's run then calls the matching static body method, with the instance passed
 * explicitly. The other startRequest overloads funnel into that one in order: request code, then
 * optional JSON, then the silent flag, then the DIDRequest. getJSON merges defaultOptionalConfigs
 * with the per-call configs, and the per-call keys win. Additional actions either start at once or
 * are stored in DIDSessionConfig while do-not-disturb is on.
 */
package com.evtetec.id.android;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.id.android.activities.DIDLightBoxActivity;
import com.evtetec.id.android.activities.DIDSocialRegistrationActivity;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class DIDSessionBase {
    static final String REQUEST_EXTRA = "com.evtetec.id.android.REQUEST";
    static final String RESULT_EXTRA = "com.evtetec.id.android.RESULT";
    static final String RESULT_INTENT_ACTION = "com.evtetec.id.android.ACTION";
    /**
     * Compared case-insensitively with an additional action's ssoLoginInfo to choose
     * REQUEST_SSO_PPU.
     */
    protected static final String SSO_LOGIN = "com.evtetec.id.android.SSO_LOGIN";
    protected static final String SSO_SILENT_LOGIN = "com.evtetec.id.android.SSO_SILENT_LOGIN";

    // Static join point descriptions used by the woven aspects.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Taken from DIDSession rather than DIDSessionBase, so every log line here carries that
     * class's simple name.
     */
    private static final String TAG;

    protected DIDSessionDelegate didSessionDelegate;
    /**
     * Merged before the per-call configs in getJSONBody, so any key both define takes the per-call
     * value. When null it adds nothing.
     */
    protected DIDOptionalConfigs defaultOptionalConfigs;

    protected DIDGuestDataStorageStrategy guestDataStorageStrategy;
    /**
     * Used for connectivity checks, token refreshes and activity launches. An Activity context is
     * expected.
     */
    public Context context;

    static {
        // Runs first in the static block so the join point parts exist before any constructor or
        // traced method can use them.
        ajc$preClinit();
        TAG = DIDSession.class.getSimpleName();
    }

    private static void ajc$preClinit() {
        // Each static part records one instrumented member: its kind, declaring type, parameter
        // types and names, and return type. These must stay in step with the signatures below.
        Factory factory = new Factory("DIDSessionBase.java", DIDSessionBase.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("4", "com.evtetec.id.android.DIDSessionBase",
                "com.evtetec.id.android.DIDSessionDelegate:android.content.Context", "delegate:context", ""), 44);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getJSON", "com.evtetec.id.android.DIDSessionBase", "com.evtetec.id.android.DIDOptionalConfigs",
                "transactionalConfigs", "", "org.json.JSONObject"), 55);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "startRequest", "com.evtetec.id.android.DIDSessionBase",
                "com.evtetec.id.android.DIDRequest:boolean", "request:silent", "", "void"), 120);
    }

    // Each annotated member runs its body through an aspect closure.
    @DIDInstrumented
    protected DIDSessionBase(DIDSessionDelegate delegate, Context context) {
        try {
            // The instance is passed as both this and target, followed by the constructor
            // arguments.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, delegate, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order must match the casts in DIDSessionBase$AjcClosure1.run: instance,
            // delegate, context, join point.
            Object[] state = {this, delegate, context, joinPoint};
            // All field setup lives in initBody, so the fields are set only if the aspect lets the
            // closure run.
            aspect.weaveJoinPoint(new DIDSessionBase$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any checked throwable from the aspect passes through unwrapped, even though the
            // constructor declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * This is the real constructor body. It is static and takes the instance explicitly so the
     * closure can call it.
     */
    static final void initBody(DIDSessionBase base, DIDSessionDelegate delegate, Context context, JoinPoint joinPoint) {
        base.didSessionDelegate = delegate;
        base.context = context;
        // The strategy is picked from the context argument and the SSO namespace as read at
        // construction.
        base.guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context,
                DIDSessionConfig.getSSONamespace());

        // An Application context is still accepted. It is only logged as an error, and
        // construction completes.
        if (context instanceof Application) {
            DIDLogger.e(TAG, "DIDSession should be passed an Activity Context, NOT Application Context. " +
                    "Performance will suffer.");
        }
    }

    @DIDTrace
    protected JSONObject getJSON(DIDOptionalConfigs configs) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, configs);
            TraceAspect aspect = TraceAspect.aspectOf();
            // The order matches DIDSessionBase$AjcClosure3.run: instance, configs, join point. The
            // aspect's Object result is cast back to JSONObject.
            Object[] state = {this, configs, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDSessionBase$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Example: defaults {a:1,b:2} and configs {b:3} give {"optionalConfigs":{"a":1,"b":3}}. With
     * both null the result is {"optionalConfigs":{}}.
     */
    static final JSONObject getJSONBody(DIDSessionBase base, DIDOptionalConfigs configs, JoinPoint joinPoint) {
        JSONObject result = new JSONObject();

        base.mergeOptionalConfigsIntoJSON(result, base.defaultOptionalConfigs);
        // This second merge overwrites keys from the first, which is what lets per-call configs
        // override defaults.
        base.mergeOptionalConfigsIntoJSON(result, configs);

        JSONObject json = new JSONObject();
        try {
            json.put("optionalConfigs", result);
        } catch (JSONException e) {
            // On failure the exception is logged and the wrapper is returned without the
            // optionalConfigs key.
            DIDLogger.logException(TAG, e);
        }
        return json;
    }

    /**
     * A null action is ignored. Otherwise the two-argument startRequest is used, so silence is
     * derived from the chosen code.
     */
    protected void handleAdditionalAction(DIDAdditionalAction additionalAction) {
        if (additionalAction != null) {
            JSONObject info = additionalAction.getInformation();
            // The match is case-insensitive, and a null ssoLoginInfo selects REQUEST_PPU.
            int requestCode = (additionalAction.ssoLoginInfo() != null
                            && additionalAction.ssoLoginInfo().equalsIgnoreCase(SSO_LOGIN))
                            ? DIDRequestCode.REQUEST_SSO_PPU
                            : DIDRequestCode.REQUEST_PPU;

            // Under do-not-disturb nothing starts now. The stored request is built with REQUEST_PPU and
            // the info string, whatever requestCode was chosen.
            if (! DIDSessionConfig.getDoNotDisturb()) {
                startRequest(requestCode, additionalAction.getInformation());
            } else {
                DIDSessionConfig.setCanUseSiteRequest(
                        new DIDRequest(DIDRequestCode.REQUEST_PPU, JSONObjectInstrumentation.toString(info)));
            }
        }
    }

    /**
     * The default delegates to DIDWebUtils. The two-argument startRequest passes this result on as
     * the silent flag.
     */
    protected boolean isSilent(int requestCode) {
       return DIDWebUtils.isSilentRequest(requestCode);
    }

    /**
     * With no information, the request's optional configs string is null.
     */
    protected void startRequest(int requestCode) {
        startRequest(requestCode, null);
    }

    /**
     * Silence comes from the code alone, so this overload cannot force a visible launch for a code
     * that isSilent reports as silent.
     */
    protected void startRequest(int requestCode, JSONObject information) {
        startRequest(requestCode, information, isSilent(requestCode));
    }

    protected void startRequest(int requestCode, JSONObject information, boolean silentAction) {
        // This stays null when information is null rather than becoming an empty JSON string.
        String optionalConfigs = null;
        if (information != null) {
            optionalConfigs = JSONObjectInstrumentation.toString(information);
        }

        DIDRequest request = new DIDRequest(requestCode, optionalConfigs);
        startRequest(request, silentAction);
    }

    @DIDTrace
    protected void startRequest(DIDRequest request, boolean silentAction) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, request, Conversions.booleanObject(silentAction));
            TraceAspect aspect = TraceAspect.aspectOf();
            // The flag is boxed because the state array holds Objects, and Closure5 unboxes it.
            // The order is instance, request, flag, join point.
            Object[] state = {this, request, Conversions.booleanObject(silentAction), joinPoint};
            aspect.weaveJoinPoint(new DIDSessionBase$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void startRequestBody(DIDSessionBase base, DIDRequest request, boolean silentAction, JoinPoint joinPoint)
            throws Throwable {
        DIDLogger.d(TAG, String.format("startRequest(%s, %s)", request, silentAction ? "true" : "false"));

        // When offline, the network error is reported against the request and nothing is refreshed
        // or launched. This holds for silent and visible requests alike.
        if (! DIDWebUtils.isConnected(base.context)) {
            DIDLogger.w(TAG, "No network connection available.");
            DIDWebUtils.reportNetworkError(base.context, request);
            return;
        }

        if (silentAction) {
            // Among silent requests only REQUEST_REFRESH_GUEST_DATA is handled; any other silent code does nothing.
            if (request.getRequestCode() == DIDRequestCode.REQUEST_REFRESH_GUEST_DATA) {
                // A new DIDTokenManager is built from the session context for each refresh
                // request.
                DIDTokenManager auth = new DIDTokenManager(base.context);
                auth.handleRequest(request);
            }
        } else {
            // For visible requests the activity depends only on the request code.
            Class<? extends FragmentActivity> activityToLaunch = base.determineActivityToLaunch(request);

            DIDActivityLauncher launcher = new DIDActivityLauncher(activityToLaunch);
            launcher.attemptLaunch(base.context, request);
        }
    }

    /**
     * Codes that DIDExternalFactory.isExternal accepts get the social registration activity. Every
     * other code gets the light-box activity.
     */
    private Class<? extends FragmentActivity> determineActivityToLaunch(DIDRequest request)
            throws Throwable {
        if (DIDExternalFactory.isExternal(request.getRequestCode())) {
            return DIDSocialRegistrationActivity.class;
        } else {
            return DIDLightBoxActivity.class;
        }
    }

    /**
     * Copies each top-level key of optionalConfigs.toJSON() into result and overwrites any key of
     * the same name. The values are stored as returned by get, not deep-copied. A null
     * optionalConfigs adds nothing.
     */
    private void mergeOptionalConfigsIntoJSON(JSONObject result, DIDOptionalConfigs optionalConfigs) {
        if (optionalConfigs != null) {
            JSONObject json = optionalConfigs.toJSON();

            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String)iterator.next();
                try {
                    // If one key fails, it is logged and skipped, and the remaining keys are still
                    // copied.
                    result.put(key, json.get(key));
                } catch (JSONException e) {
                    DIDLogger.e(TAG, "Exception occurred trying to add profileContext fields to json.", e);
                }
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast throws the
        // original throwable unchanged. The RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

}
