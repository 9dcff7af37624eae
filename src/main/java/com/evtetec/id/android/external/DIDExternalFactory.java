/*
 * Maps a request code, or a namespace through DIDExternalUtils.getRequestCode, to a DIDExternal by
 * loading and instantiating a class whose name is picked from two constants. Each public method
 * builds a join point and packs its arguments into a closure. It then passes them to
 * DIDInvocationCountAspect.weaveJoinPoint, and the closure's run method is what calls the matching
 * _aroundBody method with the real logic. The static join point parts must be built by
 * ajc$preClinit before any public method runs. An unknown code, a class absent from the classpath,
 * or a failed instantiation all give null rather than an exception.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public final class DIDExternalFactory {

    /**
     * The class name for the Facebook external interface
     */
    private static final String FACEBOOK_EXTERNAL = "com.evtetec.id.android.facebook.DIDFacebookExternal";

    /**
     * The class name for the Google external interface
     */
    private static final String GOOGLE_SIGN_IN_EXTERNAL = "com.evtetec.id.android.google.DIDGoogleSignInExternal";

    /**
     * Static descriptions of the createExternal and isExternal executions, shared by every join
     * point those methods create.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Runs first in static initialization, so both static parts are set before any call
        // reaches Factory.makeJP.
        ajc$preClinit();
    }

    private static final String TAG = DIDExternalFactory.class.getSimpleName();

    private DIDExternalFactory() {

    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDExternalFactory.java", DIDExternalFactory.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createExternal", "com.evtetec.id.android.external.DIDExternalFactory", "int", "requestCode",
                "", "com.evtetec.id.android.external.DIDExternal"), 42);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isExternal", "com.evtetec.id.android.external.DIDExternalFactory", "int", "requestCode", "",
                "boolean"), 83);
    }

    /**
     * Turns the namespace into a request code first; a namespace with no code gives 0, which
     * getNameOfClass rejects, so the result is null.
     */
    static protected DIDExternal createExternal(String namespace) throws Throwable {
        final int requestCode = DIDExternalUtils.getRequestCode(namespace);
        return createExternal(requestCode);
    }

    /**
     * Gets the DIDExternal object associated with the specified request code.
     *
     * @param requestCode The request code
     * @return A DIDExternal object associated with the specified request code.
     */
    @DIDInternalElement
    public static DIDExternal createExternal(int requestCode) {
        try {
            // This and target are null because the method is static, and the boxed code is the
            // join point's only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(requestCode));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {Conversions.intObject(requestCode), joinPoint};
            // The closure unboxes the args and calls createExternal_aroundBody0, and whatever the
            // aspect returns is cast back to DIDExternal.
            return (DIDExternal) aspect.weaveJoinPoint(new DIDExternalFactory$AjcClosure1(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable unchanged, so checked exceptions can escape a
            // method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    static final DIDExternal createExternal_aroundBody0(int requestCode, JoinPoint joinPoint) {
        // For example, 769 resolves to GOOGLE_SIGN_IN_EXTERNAL, and Class.forName then loads that
        // class and a new instance is returned on each call.
        final String className = getNameOfClass(requestCode);
        if (className == null) {
            DIDLogger.e(TAG, "External ID not supported [External ID: " + requestCode + "]");
            return null;
        }
        try {
            final Class<?> cls = Class.forName(className);

            try {
                // Needs an accessible no-argument constructor; any failure, including the cast to
                // DIDExternal, is logged and falls through to null.
                return  (DIDExternal) cls.newInstance();
            } catch (Exception e) {
                DIDLogger.logException(TAG, e);
            }
        } catch (ClassNotFoundException ignored) {
            // this class may be in another SDK library
        }
        // Reached when the class cannot be loaded or could not be instantiated.
        return null;
    }

    private static String getNameOfClass(int requestCode) {
        String result;
        // Only 768 and 769 map to class names, and every other code, including 0, gives null.
        switch (requestCode) {
            case 769:
                result = GOOGLE_SIGN_IN_EXTERNAL;
                break;
            case 768:
                result = FACEBOOK_EXTERNAL;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Indicates if the specified request code is a supported external
     * @param requestCode The request code
     * @return true if the request code is supported; false otherwise.
     */
    @DIDInternalElement
    public static boolean isExternal(int requestCode) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null, Conversions.intObject(requestCode));
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] args = {Conversions.intObject(requestCode), joinPoint};
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDExternalFactory$AjcClosure3(args).linkClosureAndJoinPoint(65536)));
    }

    static final boolean isExternal_aroundBody2(int requestCode, JoinPoint joinPoint) {
        // Must list the same codes as getNameOfClass, or isExternal would accept a code that
        // createExternal cannot resolve.
        return requestCode == 768 || requestCode == 769;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast throws any Throwable without declaring it, and the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
