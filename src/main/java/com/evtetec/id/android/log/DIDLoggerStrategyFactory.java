/*
 * Picks a logger strategy from a destination name, compared without regard to case, and passes
 * every call through DIDInvocationCountAspect as around advice. Class initialization builds one
 * static join point. Each call packs its argument and a fresh join point into a closure, and the
 * aspect runs that closure, which ends in getLoggerStrategy_aroundBody0.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDLoggerStrategyFactory implements DIDLogConstants {
    /**
     * Set once by the static block before any call can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Builds the static join point used by the invocation-count aspect
    private static void ajc$preClinit() {
        Factory factory;
        // The modifier string "9" is public (1) plus static (8).
        ajc$tjp_0 = (factory = new Factory("DIDLoggerStrategyFactory.java", DIDLoggerStrategyFactory.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "getLoggerStrategy", "com.evtetec.id.android.log.DIDLoggerStrategyFactory", "java.lang.String",
                "logTo", "", "com.evtetec.id.android.log.DIDLoggerStrategy"), 13);
    }

    @DIDInternalElement
    public static DIDLoggerStrategy getLoggerStrategy(String logTo) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, logTo);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] closureState = {logTo, joinPoint};
            return (DIDLoggerStrategy) aspect.weaveJoinPoint(new DIDLoggerStrategyFactory$AjcClosure1(closureState)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // The advice may throw any Throwable, and rethrow passes it on unwrapped.
            throw rethrow(thrown);
        }
    }

    static final DIDLoggerStrategy getLoggerStrategy_aroundBody0(String logTo, JoinPoint joinPoint) throws Throwable {
        // For example, "NewRelic" gives DIDInsightsLogger; any unmatched name returns null, so
        // callers must handle null.
        if (logTo.equalsIgnoreCase("newrelic")) {
            return new DIDInsightsLogger();
        } else if (logTo.equalsIgnoreCase("log.go.com")) {
            return new DIDGoDotComLogger();
        } else {
            return null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable escapes without wrapping; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
