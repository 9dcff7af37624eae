/*
 * Routes every read and write of the session settings through one shared DIDSessionConfigInstance,
 * and wraps most calls in aspect advice first. Each instrumented public or package method builds a
 * JoinPoint from its StaticPart and puts its arguments plus that JoinPoint in an Object array. It
 * passes that array to a numbered AroundClosure and hands the closure to the invocation count
 * aspect. The closure's run calls the matching *_aroundBody method, which touches the shared
 * instance. loadConfig, getLBBaseUrl and getGCBaseUrl add a second closure layer for the trace
 * aspect. getLogLevel and setLogLevel skip the aspects and call the instance directly.
 */
package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class DIDSessionConfig {

    // Declared before the static block so the values set in ajc$preClinit are not reset afterwards.
    private static JoinPoint.StaticPart loadConfigPoint = null;
    /**
     * Each StaticPart describes one method below. ajc$preClinit fills each one once, and every
     * call of that method passes it to Factory.makeJP to build a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart getEnvPoint = null;
    private static JoinPoint.StaticPart setEnvPoint = null;
    private static JoinPoint.StaticPart getClientIdPoint = null;
    private static JoinPoint.StaticPart setClientIdPoint = null;
    private static JoinPoint.StaticPart getCssOverrideUrlPoint = null;
    private static JoinPoint.StaticPart setCssOverrideUrlPoint = null;
    private static JoinPoint.StaticPart getLanguagePreferencePoint = null;
    private static JoinPoint.StaticPart getDefaultLanguagePreferencePoint = null;
    private static JoinPoint.StaticPart setLanguagePreferencePoint = null;
    private static JoinPoint.StaticPart getCountryPreferencePoint = null;
    private static JoinPoint.StaticPart setCountryPreferencePoint = null;
    private static JoinPoint.StaticPart getDebugPoint = null;
    private static JoinPoint.StaticPart setDebugPoint = null;
    private static JoinPoint.StaticPart isStatusBarHiddenPoint = null;
    private static JoinPoint.StaticPart setStatusBarHiddenPoint = null;
    private static JoinPoint.StaticPart getDoNotDisturbPoint = null;
    private static JoinPoint.StaticPart setDoNotDisturbPoint = null;
    private static JoinPoint.StaticPart getCanUseSitePoint = null;
    private static JoinPoint.StaticPart setCanUseSiteRequestPoint = null;
    private static JoinPoint.StaticPart getCanUseSiteRequestPoint = null;
    private static JoinPoint.StaticPart getCoreServicesEnvPoint = null;
    private static JoinPoint.StaticPart getLBBaseUrlPoint = null;
    private static JoinPoint.StaticPart getGCBaseUrlPoint = null;
    private static JoinPoint.StaticPart setSSONamespacePoint = null;
    private static JoinPoint.StaticPart getSSONamespacePoint = null;
    private static JoinPoint.StaticPart setShowSSOWelcomeViewPoint = null;
    private static JoinPoint.StaticPart getShowSSOWelcomeViewPoint = null;

	/**
	 * The one store behind every getter and setter here. Each *_aroundBody method and both log
	 * level methods read or write it, so a value set by one caller is seen by all.
	 */
	private static final DIDSessionConfigInstance SINGLETON_CONFIG_INSTANCE;

	private final static String TAG;

    static {
        // This must run first so that every StaticPart is filled before the instance exists and
        // before any method can build a JoinPoint from one.
        ajc$preClinit();

        SINGLETON_CONFIG_INSTANCE = new DIDSessionConfigInstance();
        TAG = DIDSessionConfig.class.getSimpleName();
    }

    /**
     * Builds a JoinPoint that holds the context and gives Closure3 to the invocation count aspect.
     * Closure3 runs loadConfig_aroundBody2, which wraps the trace aspect around Closure1, so the
     * merge in loadConfig_aroundBody0 is reached through two layers of advice. Any Throwable from
     * either layer escapes unchanged through sneakyRethrow.
     */
    @DIDTrace
    @DIDInstrumented
    public static void loadConfig(Context context) {
        try {
            // This and target are null because the method is static; the context is recorded as
            // the join point's only argument.
            JoinPoint joinPoint = Factory.makeJP(loadConfigPoint, null, null, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {context, joinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure3(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Innermost step of loadConfig: merges the context's metadata into the shared instance. The
     * JoinPoint parameter only matches the closure's call and is not read.
     */
    static final void loadConfig_aroundBody0(Context context, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.mergeMetaData(context);
    }

    // Runs the trace aspect inside the invocation count aspect.
    static final void loadConfig_aroundBody2(Context context, JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        // Closure1's state repeats the same context and JoinPoint, so the innermost body gets the
        // arguments the outer call received.
        Object[] state = {context, joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure1(state).linkClosureAndJoinPoint(65536));
    }

	/**
	 * Follows the getter path used throughout: the count aspect receives Closure5, whose run calls
	 * getEnv_aroundBody4. The Object the aspect returns is cast to String, so advice that returned
	 * another type would throw ClassCastException here. A Throwable is rethrown as is.
	 */
	@DIDInstrumented
	public static String getEnv() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getEnvPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure5(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
	}

    static final String getEnv_aroundBody4(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getEnv();
    }

    /**
     * The env value goes into state[0] ahead of the JoinPoint, because Closure7 reads it from
     * there to call setEnv_aroundBody6. The aspect's return value is dropped, since the setter is
     * void.
     */
    @DIDInstrumented
    public static void setEnv(String env) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setEnvPoint, null, null, env);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {env, joinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure7(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final void setEnv_aroundBody6(String env, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setEnv(env);
    }

	/**
	 * Same path as getEnv, through Closure9 and getClientId_aroundBody8. A null stored client id
	 * comes back as null, because the cast accepts null.
	 */
	@DIDInstrumented
	public static String getClientId() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getClientIdPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure9(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
	}

    static final String getClientId_aroundBody8(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getClientId();
    }

    /**
     * Passes clientId both into the JoinPoint's arguments, where the aspect can see it, and into
     * the closure state, from which Closure11 reads it for the real write.
     */
    @DIDInstrumented
    public static void setClientId(String clientId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setClientIdPoint, null, null, clientId);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {clientId, joinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure11(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final void setClientId_aroundBody10(String clientId, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setClientId(clientId);
    }

	/**
	 * Unlike getClientId, there is no try block here. The method declares throws Throwable, so
	 * callers must handle whatever the aspect or Closure13 throws.
	 */
	@DIDInstrumented
	public static String getCssOverrideUrl() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(getCssOverrideUrlPoint, null, null);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure13(state).linkClosureAndJoinPoint(65536));
	}

    static final String getCssOverrideUrl_aroundBody12(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCssOverrideUrl();
    }

    /**
     * Wraps the write in the count aspect through Closure15 and rethrows any failure through
     * sneakyRethrow without wrapping it.
     */
    @DIDInstrumented
    public static void setCssOverrideUrl(String cssOverride) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setCssOverrideUrlPoint, null, null, cssOverride);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {cssOverride, joinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure15(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final void setCssOverrideUrl_aroundBody14(String cssOverride, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setCssOverrideUrl(cssOverride);
    }

	/**
	 * Reads the stored preference through Closure17 and getLanguagePreference_aroundBody16.
	 * Compare getDefaultLanguagePreference, which ignores the stored value.
	 */
	@DIDInstrumented
	public static String getLanguagePreference() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getLanguagePreferencePoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure17(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final String getLanguagePreference_aroundBody16(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getLanguagePreference();
    }

    /**
     * Passes through the count aspect like the other getters, but its body does not read the
     * shared instance. The result is the same whatever setLanguagePreference stored.
     */
    @DIDInstrumented
    public static String getDefaultLanguagePreference() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(getDefaultLanguagePreferencePoint, null, null);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure19(state).linkClosureAndJoinPoint(65536));
    }

    /**
     * Fixed value, independent of any stored language preference.
     */
    static final String getDefaultLanguagePreference_aroundBody18(JoinPoint joinPoint) {
        return "en-US";
    }

	/**
	 * Declares throws Throwable, so advice failures reach callers directly. Closure21 casts the
	 * saved langPref back to String for the write.
	 */
	@DIDInstrumented
	public static void setLanguagePreference(String langPref) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(setLanguagePreferencePoint, null, null, langPref);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {langPref, joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure21(state).linkClosureAndJoinPoint(65536));
    }

    static final void setLanguagePreference_aroundBody20(String langPref, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setLanguagePreference(langPref);
    }

	/**
	 * Reads through Closure23. Like setCountryPreference, it declares throws Throwable rather than
	 * using sneakyRethrow.
	 */
	@DIDInstrumented
	public static String getCountryPreference() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(getCountryPreferencePoint, null, null);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure23(state).linkClosureAndJoinPoint(65536));
    }

    static final String getCountryPreference_aroundBody22(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCountryPreference();
    }

	/**
	 * Stores countryPref through Closure25 and setCountryPreference_aroundBody24. The argument is
	 * also recorded on the JoinPoint for the aspect.
	 */
	@DIDInstrumented
	public static void setCountryPreference(String countryPref) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(setCountryPreferencePoint, null, null, countryPref);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {countryPref, joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure25(state).linkClosureAndJoinPoint(65536));
    }

    static final void setCountryPreference_aroundBody24(String countryPref, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setCountryPreference(countryPref);
    }

	/**
	 * Deprecated, but still routed through the count aspect via Closure27. Both this method and
	 * its body declare throws Throwable.
	 */
	@DIDInstrumented
	@Deprecated
	public static Boolean getDebug() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(getDebugPoint, null, null);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {joinPoint};
        return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure27(state).linkClosureAndJoinPoint(65536));
	}

    /**
     * Declares throws Throwable because the instance's getDebug may throw; Closure27's run passes
     * that on.
     */
    static final Boolean getDebug_aroundBody26(JoinPoint joinPoint) throws Throwable {
        return SINGLETON_CONFIG_INSTANCE.getDebug();
    }

	/**
	 * Deprecated setter. A null Boolean is passed through the closure unchanged to the instance.
	 */
	@DIDInstrumented
	@Deprecated
	public static void setDebug(Boolean debug) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(setDebugPoint, null, null, debug);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {debug, joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure29(state).linkClosureAndJoinPoint(65536));
    }

    static final void setDebug_aroundBody28(Boolean debug, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setDebug(debug);
    }

	/**
	 * Its body declares throws Throwable, but this method catches everything and rethrows it
	 * through sneakyRethrow, so callers see no checked exception in the signature.
	 */
	@DIDInstrumented
	public static Boolean isStatusBarHidden() {
        try {
            JoinPoint joinPoint = Factory.makeJP(isStatusBarHiddenPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure31(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final Boolean isStatusBarHidden_aroundBody30(JoinPoint joinPoint) throws Throwable {
        return SINGLETON_CONFIG_INSTANCE.isStatusBarHidden();
    }

	/**
	 * Declares throws Throwable. Closure33 casts state[0] back to Boolean for the write.
	 */
	@DIDInstrumented
	public static void setStatusBarHidden(Boolean hideStatusBar) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(setStatusBarHiddenPoint, null, null, hideStatusBar);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {hideStatusBar, joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure33(state).linkClosureAndJoinPoint(65536));
    }

    static final void setStatusBarHidden_aroundBody32(Boolean hideStatusBar, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setStatusBarHidden(hideStatusBar);
    }

	/**
	 * Reads the flag through Closure35, which the package-private setDoNotDisturb writes.
	 */
	@DIDInstrumented
	public static Boolean getDoNotDisturb() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getDoNotDisturbPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure35(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
	}

    static final Boolean getDoNotDisturb_aroundBody34(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getDoNotDisturb();
    }

	/**
	 * Package-private, so only classes in com.evtetec.id.android can change this flag.
	 */
	@DIDInstrumented
	static void setDoNotDisturb(Boolean doNotDisturb) {
        // Uses the same count-aspect path as the public setters. Failures are rethrown through
        // sneakyRethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(setDoNotDisturbPoint, null, null, doNotDisturb);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {doNotDisturb, joinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure37(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final void setDoNotDisturb_aroundBody36(Boolean doNotDisturb, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setDoNotDisturb(doNotDisturb);
    }

	/**
	 * Returns true when no can-use-site request is stored and false once one is present. Its body
	 * reads the shared instance directly, not through getCanUseSiteRequest, so that method's
	 * advice does not run here.
	 */
	@DIDInstrumented
	public static Boolean getCanUseSite() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getCanUseSitePoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (Boolean) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure39(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * True exactly when the instance's getCanUseSiteRequest returns null; the boolean is autoboxed
     * to Boolean.
     */
    static final Boolean getCanUseSite_aroundBody38(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCanUseSiteRequest() == null;
    }

	/**
	 * Package-private. Stores the request whose presence getCanUseSite reports, going through
	 * Closure41.
	 */
	@DIDInstrumented
	static void setCanUseSiteRequest(DIDRequest request) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setCanUseSiteRequestPoint, null, null, request);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {request, joinPoint};
            aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure41(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final void setCanUseSiteRequest_aroundBody40(DIDRequest request, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setCanUseSiteRequest(request);
    }

	/**
	 * Package-private read of the stored request through Closure43. The result may be null, which
	 * getCanUseSite reports as true.
	 */
	@DIDInstrumented
	static DIDRequest getCanUseSiteRequest() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getCanUseSiteRequestPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (DIDRequest) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure43(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final DIDRequest getCanUseSiteRequest_aroundBody42(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCanUseSiteRequest();
    }

	/**
	 * Declares throws Throwable and has no try block. Closure45 reaches
	 * getCoreServicesEnv_aroundBody44.
	 */
	@DIDInstrumented
	public static String getCoreServicesEnv() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(getCoreServicesEnvPoint, null, null);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure45(state).linkClosureAndJoinPoint(65536));
    }

    static final String getCoreServicesEnv_aroundBody44(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getCoreServicesEnv();
    }

	/**
	 * Traced like loadConfig. Closure49 runs getLBBaseUrl_aroundBody48, which puts the trace
	 * aspect around Closure47, whose run reaches getLBBaseUrl_aroundBody46. The same JoinPoint
	 * travels through both layers.
	 */
	@DIDTrace
	@DIDInstrumented
	public static String getLBBaseUrl() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getLBBaseUrlPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure49(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Innermost step: returns the instance's getLightBoxBaseUrl result, passing on any Throwable
     * it raises.
     */
    static final String getLBBaseUrl_aroundBody46(JoinPoint joinPoint) throws Throwable {
        return SINGLETON_CONFIG_INSTANCE.getLightBoxBaseUrl();
    }

    // Runs the trace aspect inside the invocation count aspect.
    static final String getLBBaseUrl_aroundBody48(JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure47(state).linkClosureAndJoinPoint(65536));
    }

	/**
	 * Same two-layer path as getLBBaseUrl, through Closure53, getGCBaseUrl_aroundBody52, Closure51
	 * and finally getGCBaseUrl_aroundBody50.
	 */
	@DIDTrace
	@DIDInstrumented
	public static String getGCBaseUrl() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getGCBaseUrlPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure53(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Innermost step: returns the instance's getGuestControllerBaseUrl result.
     */
    static final String getGCBaseUrl_aroundBody50(JoinPoint joinPoint) throws Throwable {
        return SINGLETON_CONFIG_INSTANCE.getGuestControllerBaseUrl();
    }

    // Runs the trace aspect inside the invocation count aspect.
    static final String getGCBaseUrl_aroundBody52(JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure51(state).linkClosureAndJoinPoint(65536));
    }

    /**
     * No JoinPoint or aspect is involved: the call goes straight to the shared instance, so no
     * invocation count or trace advice runs.
     */
    public static DIDLogLevel getLogLevel() {
        return SINGLETON_CONFIG_INSTANCE.getLogLevel();
    }

    /**
     * Stores level.getValue() rather than the enum itself. A null level throws
     * NullPointerException here, before the instance is touched.
     */
    public static void setLogLevel(DIDLogLevel level) {
        SINGLETON_CONFIG_INSTANCE.setLogLevel(level.getValue());
    }

    /**
     * Declares throws Throwable. Closure55 casts the saved namespace back to String for the write.
     */
    @DIDInstrumented
    public static void setSSONamespace(String ssoNamespace) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(setSSONamespacePoint, null, null, ssoNamespace);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {ssoNamespace, joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure55(state).linkClosureAndJoinPoint(65536));
    }

    static final void setSSONamespace_aroundBody54(String ssoNamespace, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setSSONamespace(ssoNamespace);
    }

    /**
     * Reads the namespace through Closure57 and rethrows any failure through sneakyRethrow.
     */
    @DIDInstrumented
    public static String getSSONamespace() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getSSONamespacePoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure57(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final String getSSONamespace_aroundBody56(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getSSONamespace();
    }

    /**
     * The primitive is boxed with Conversions.booleanObject for both the JoinPoint's argument and
     * the closure state, because Object arrays hold no primitives. Closure59 unboxes it again
     * before the body runs.
     */
    @DIDInstrumented
    public  static void setShowSSOWelcomeView(boolean showSSOWelcomeView) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(setShowSSOWelcomeViewPoint, null, null, Conversions.booleanObject(showSSOWelcomeView));
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {Conversions.booleanObject(showSSOWelcomeView), joinPoint};
        aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure59(state).linkClosureAndJoinPoint(65536));
    }

    static final void setShowSSOWelcomeView_aroundBody58(boolean showSSOWelcomeView, JoinPoint joinPoint) {
        SINGLETON_CONFIG_INSTANCE.setShowSSOWelcomeView(showSSOWelcomeView);
    }

    /**
     * Closure61 boxes the body's boolean for the aspect, and Conversions.booleanValue turns
     * whatever the aspect returns back into a primitive for the caller.
     */
    @DIDInstrumented
    public static boolean getShowSSOWelcomeView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getShowSSOWelcomeViewPoint, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDSessionConfig$AjcClosure61(state).linkClosureAndJoinPoint(65536)));
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    static final boolean getShowSSOWelcomeView_aroundBody60(JoinPoint joinPoint) {
        return SINGLETON_CONFIG_INSTANCE.getShowSSOWelcomeView();
    }

    /**
     * Creates one method-execution StaticPart for each instrumented method. Each signature is
     * built from the declaring type, parameter types, parameter names and return type. getLogLevel
     * and setLogLevel get none, matching their direct calls.
     */
    private static void ajc$preClinit() {
        // The factory is tied to this class and source file name, so every StaticPart made from it
        // records both.
        Factory factory = new Factory("DIDSessionConfig.java", DIDSessionConfig.class);
        loadConfigPoint                   = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "loadConfig", "com.evtetec.id.android.DIDSessionConfig", "android.content.Context", "context", "", "void"), 20);
        getEnvPoint                       = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getEnv", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 25);
        setEnvPoint                       = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setEnv", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "env", "", "void"), 30);
        getClientIdPoint                  = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getClientId", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 35);
        setClientIdPoint                  = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setClientId", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "clientId", "", "void"), 40);
        getCssOverrideUrlPoint            = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getCssOverrideUrl", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 45);
        setCssOverrideUrlPoint            = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setCssOverrideUrl", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "cssOverride", "", "void"), 50);
        getLanguagePreferencePoint        = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getLanguagePreference", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 55);
        getDefaultLanguagePreferencePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getDefaultLanguagePreference", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 60);
        setLanguagePreferencePoint        = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setLanguagePreference", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "langPref", "", "void"), 69);
        getCountryPreferencePoint         = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getCountryPreference", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 74);
        setCountryPreferencePoint         = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setCountryPreference", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "countryPref", "", "void"), 79);
        getDebugPoint                     = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getDebug", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 85);
        setDebugPoint                     = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setDebug", "com.evtetec.id.android.DIDSessionConfig", "java.lang.Boolean", "debug", "", "void"), 91);
        isStatusBarHiddenPoint            = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "isStatusBarHidden", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 96);
        setStatusBarHiddenPoint           = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setStatusBarHidden", "com.evtetec.id.android.DIDSessionConfig", "java.lang.Boolean", "hideStatusBar", "", "void"), 101);
        getDoNotDisturbPoint              = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getDoNotDisturb", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 114);
        setDoNotDisturbPoint              = factory.makeSJP("method-execution", factory.makeMethodSig("8",  "setDoNotDisturb", "com.evtetec.id.android.DIDSessionConfig", "java.lang.Boolean", "doNotDisturb", "", "void"), 127);
        getCanUseSitePoint                = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getCanUseSite", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.Boolean"), 135);
        setCanUseSiteRequestPoint         = factory.makeSJP("method-execution", factory.makeMethodSig("8",  "setCanUseSiteRequest", "com.evtetec.id.android.DIDSessionConfig", "com.evtetec.id.android.DIDRequest", "canUseSiteRequest", "", "void"), 140);
        getCanUseSiteRequestPoint         = factory.makeSJP("method-execution", factory.makeMethodSig("8",  "getCanUseSiteRequest", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "com.evtetec.id.android.DIDRequest"), 145);
        getCoreServicesEnvPoint           = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getCoreServicesEnv", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 150);
        getLBBaseUrlPoint                 = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getLBBaseUrl", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 160);
        getGCBaseUrlPoint                 = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getGCBaseUrl", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 170);
        setSSONamespacePoint              = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setSSONamespace", "com.evtetec.id.android.DIDSessionConfig", "java.lang.String", "ssoNamespace", "", "void"), 175);
        getSSONamespacePoint              = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getSSONamespace", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "java.lang.String"), 180);
        setShowSSOWelcomeViewPoint        = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "setShowSSOWelcomeView", "com.evtetec.id.android.DIDSessionConfig", "boolean", "showSSOWelcomeView", "", "void"), 185);
        getShowSSOWelcomeViewPoint        = factory.makeSJP("method-execution", factory.makeMethodSig("9",  "getShowSSOWelcomeView", "com.evtetec.id.android.DIDSessionConfig", "", "", "", "boolean"), 190);
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable, even a checked one, is
        // thrown unwrapped. The RuntimeException return type lets callers write throw
        // sneakyRethrow(e) so the compiler sees that the path ends.
        throw (T) throwable;
    }
}
