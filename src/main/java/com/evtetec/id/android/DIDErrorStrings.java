/*
 * Turns an error code into display text by asking the localization and config manager for a
 * message, and returns the code itself when none exists. The public lookup goes through the
 * invocation count aspect, and a closure carries the code to the static body.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDErrorStrings {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Private so that the class is used only through its static lookup.
     */
    private DIDErrorStrings() {
    }

    // Registers the static join point part used by the invocation count aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDErrorStrings.java", DIDErrorStrings.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getString", "com.evtetec.id.android.DIDErrorStrings", "java.lang.String", "errorCode", "",
                "java.lang.String"), 20);
    }

    @DIDInternalElement
    public static String getString(final String errorCode) {
        try {
            // A static method has no this or target, so both are null and the error code travels
            // as the join point's single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, errorCode);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {errorCode, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDErrorStrings$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // rethrow$ never returns; the throw only satisfies Java's rule that the method must
            // end, while the original throwable, checked or not, escapes without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    static final String getString_aroundBody0(String errorCode, JoinPoint joinPoint) throws Throwable {
        DIDLocalizationAndConfigManager instance = DIDLocalizationAndConfigManager.getInstance();
        // A code with no message text is returned as is, so callers still get the code itself to
        // show.
        if (instance.hasMessageText(errorCode)) {
            return instance.getMessage(errorCode);
        } else {
            return errorCode;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
