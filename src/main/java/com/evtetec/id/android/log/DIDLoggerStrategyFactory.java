package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import i.b.a.a;
import i.b.b.b.c_2;

@DIDInternalElement
public class DIDLoggerStrategyFactory implements DIDLogConstants {
    private static a.a_2 ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Builds the static join point used by the invocation-count aspect
    private static void ajc$preClinit() {
        c_2 factory;
        ajc$tjp_0 = (factory = new c_2("DIDLoggerStrategyFactory.java", DIDLoggerStrategyFactory.class))
                .i("method-execution",
                factory.h("9", "getLoggerStrategy", "com.evtetec.id.android.log.DIDLoggerStrategyFactory", "java.lang.String",
                "logTo", "", "com.evtetec.id.android.log.DIDLoggerStrategy"), 13);
    }

    @DIDInternalElement
    public static DIDLoggerStrategy getLoggerStrategy(String logTo) throws Throwable {
        a joinPoint = c_2.e(ajc$tjp_0, null, null, logTo);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] closureState = {logTo, joinPoint};
        return (DIDLoggerStrategy) aspect.weaveJoinPoint(new DIDLoggerStrategyFactory$AjcClosure1(closureState)
                .linkClosureAndJoinPoint(65536));
    }

    /**
     * Matching ignores case, and any other value returns null. A null logTo throws
     * NullPointerException.
     */
    static final DIDLoggerStrategy getLoggerStrategy_aroundBody0(String logTo, a joinPoint) throws Throwable {
        if (logTo.equalsIgnoreCase("newrelic")) {
            return new DIDInsightsLogger();
        } else if (logTo.equalsIgnoreCase("log.go.com")) {
            return new DIDGoDotComLogger();
        } else {
            return null;
        }
    }
}
