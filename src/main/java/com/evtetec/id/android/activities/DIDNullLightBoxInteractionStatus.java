/*
 * Acts as the lightbox interaction status while no interaction is cached: isLoadingPage always
 * answers false. The call still passes through DIDInvocationCountAspect. It uses a static part
 * built once when the class initializes, and a closure that returns the boxed result.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
class DIDNullLightBoxInteractionStatus implements DIDLightBoxInteractionStatus {
    /**
     * Set once by ajc$preClinit during class initialization, before any instance exists. makeJP
     * reads it on every isLoadingPage call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDNullLightBoxInteractionStatus.java", DIDNullLightBoxInteractionStatus.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isLoadingPage", "com.evtetec.id.android.activities.DIDNullLightBoxInteractionStatus", "", "",
                "", "boolean"), 13);
    }

    // Routed through DIDInvocationCountAspect; the actual result comes from isLoadingPage_aroundBody0.
    @Override
    @DIDInternalElement
    public boolean isLoadingPage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // The aspect returns Object, so the Boolean boxed by the closure is unboxed here.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDNullLightBoxInteractionStatus$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Ignores both arguments, because this status holds no state.
     */
    static final boolean isLoadingPage_aroundBody0(DIDNullLightBoxInteractionStatus status, JoinPoint joinPoint) {
        return false;
    }

    // Rethrows any Throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
