package com.evtetec.id.android.external;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper utilities for working with DIDExternal objects.
 */
@DIDInternalElement
public class DIDExternalUtils {

    /**
     * Matched case-insensitively in getRequestCode, so "am-google" also maps to 769.
     */
    static final String FACEBOOK_NAMESPACE = "AM-FACEBOOK";
    static final String GOOGLE_NAMESPACE = "AM-GOOGLE";

    /**
     * Descriptors for getSupportedExternals, getSupportedExternalsQuery and getRequestCode, built
     * once at class load.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDExternalUtils.java", DIDExternalUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSupportedExternals", "com.evtetec.id.android.external.DIDExternalUtils",
                "android.content.Context", "context", "", "java.util.List"), 30);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSupportedExternalsQuery", "com.evtetec.id.android.external.DIDExternalUtils",
                "android.content.Context", "context", "", "java.lang.String"), 63);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestCode", "com.evtetec.id.android.external.DIDExternalUtils", "java.lang.String",
                "namespace", "", "int"), 77);
    }

    protected static String getFacebookNamespace() {
        return FACEBOOK_NAMESPACE;
    }

    protected static String getGoogleNamespace() {
        return GOOGLE_NAMESPACE;
    }

    /**
     * The URl query param that we pass to the web site to notify them that we support external
     * log in solutions.
     */
    public static final String EXTERNAL_LOGIN_SUPPORTED_PARAM = "socialLoginSupported";

    /**
     * Gets the request code for the specifier namespace
     *
     * @param namespace the namespace for which to get the request code
     * @return The request code or 0 if no code exists for the specified namespace.
     */
    @DIDInternalElement
    public static int getRequestCode(String namespace) throws Throwable {
        // The body runs inside DIDInvocationCountAspect through a closure; the mapping is in
        // getRequestCode_aroundBody4.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, null, null, namespace);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] args = {namespace, joinPoint};
        return Conversions.intValue(aspect.weaveJoinPoint(new DIDExternalUtils$AjcClosure5(args).linkClosureAndJoinPoint(65536)));
    }

    /**
     * 0 means no external. Null and unknown namespaces both give 0, which DIDExternalFactory maps
     * to no class.
     */
    static final int getRequestCode_aroundBody4(String namespace, JoinPoint joinPoint) {
        int result;

        if (namespace == null) {
            result = 0;
        }
        else if (namespace.equalsIgnoreCase(DIDExternalUtils.getGoogleNamespace())) {
            result = 769;
        }
        else if (namespace.equalsIgnoreCase(DIDExternalUtils.getFacebookNamespace())) {
            result = 768;
        }
        else {
            result = 0;
        }

        return result;
    }

    /**
     * Gets the external implementations that are available on the current platform.
     *
     * @param context An Android context.
     * @return A list of namespaces supported by the platform or null if none are supported
     */
    @DIDInternalElement
    public static List<String> getSupportedExternals(Context context) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, context);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] args = {context, joinPoint};
        return (List<String>) aspect.weaveJoinPoint(new DIDExternalUtils$AjcClosure1(args).linkClosureAndJoinPoint(65536));
    }

    /**
     * Google is checked before Facebook, so if both are available the list holds Google first.
     * Each entry is the namespace the external reports, not the constants above.
     */
    static final List<String> getSupportedExternals_aroundBody0(Context context, JoinPoint joinPoint) throws Throwable {
        List<String> supportedExternals = new ArrayList<>();

        // check if Google is available
        final DIDExternal google = DIDExternalFactory.createExternal(769);
        if (google != null) {
            google.setContext(context);

            if (google.isAvailable()) {
                supportedExternals.add(google.getNamespace());
            }
        }

        // check if Facebook is available
        final DIDExternal fb = DIDExternalFactory.createExternal(768);
        if (fb != null) {
            fb.setContext(context);

            if (fb.isAvailable()) {
                supportedExternals.add(fb.getNamespace());
            }
        }

        // Callers get null rather than an empty list when nothing is available.
        return supportedExternals.size() > 0 ? supportedExternals : null;
    }

    /**
     * Gets a query string for passing supported externals to a web page.
     *
     * @return A string in the format key=value, or key= with an empty value if no external is supported.
     */
    @DIDInternalElement
    public static String getSupportedExternalsQuery(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {context, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDExternalUtils$AjcClosure3(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Checked Throwables from the aspect pass through rethrow$, since this method declares
            // none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Namespaces are joined with commas. For example, two entries A and B give
     * "socialLoginSupported=A,B", and a null list gives "socialLoginSupported=".
     */
    static final String getSupportedExternalsQuery_aroundBody2(Context context, JoinPoint joinPoint) throws Throwable {
        final List<String> supportedExternals = getSupportedExternals(context);
        return supportedExternals != null ?
                EXTERNAL_LOGIN_SUPPORTED_PARAM + '=' + TextUtils.join(",", supportedExternals) :
                EXTERNAL_LOGIN_SUPPORTED_PARAM + '=';
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
