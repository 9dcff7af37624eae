package com.evtetec.id.android.activities;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import i.b.a.a;
import i.b.b.a.b_2;
import i.b.b.b.c_2;

/**
 * Null-object status in place before initializeCache and after resetCache. It never reports a page
 * as loading.
 */
@DIDInternalElement
class DIDNullLightBoxInteractionStatus implements DIDLightBoxInteractionStatus {
    private static a.a_2 ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Only isLoadingPage is routed through the aspect, so only one descriptor is prepared.
     */
    private static void ajc$preClinit() {
        c_2 factory = new c_2("DIDNullLightBoxInteractionStatus.java", DIDNullLightBoxInteractionStatus.class);
        ajc$tjp_0 = factory.i("method-execution",
                factory.h("1", "isLoadingPage", "com.evtetec.id.android.activities.DIDNullLightBoxInteractionStatus", "", "",
                "", "boolean"), 13);
    }

    // Routed through DIDInvocationCountAspect; the actual result comes from isLoadingPage_aroundBody0.
    @Override
    @DIDInternalElement
    public boolean isLoadingPage() {
        try {
            a joinPoint = c_2.d(ajc$tjp_0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return b_2.b(aspect.weaveJoinPoint(new DIDNullLightBoxInteractionStatus$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Always false, because with no cached interaction there is no page that could be loading.
     */
    static final boolean isLoadingPage_aroundBody0(DIDNullLightBoxInteractionStatus status, a joinPoint) {
        return false;
    }

    // Rethrows any Throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
