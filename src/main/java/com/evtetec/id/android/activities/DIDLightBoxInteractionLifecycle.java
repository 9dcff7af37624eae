/*
 * Keeps one process-wide DIDLightBoxInteraction cache and exposes it through two views, a status
 * and a synchronization handle. initializeCache creates the interaction and points both
 * cachedLightBoxInteraction and lightBoxInteractionStatus at it. refreshCache asks the interaction
 * to load its web view, and resetCache cleans it up and drops it. Before initialization or after a
 * reset, callers get a status whose isLoadingPage returns false and a synchronization whose
 * methods do nothing, so neither view is ever null.
 */
package com.evtetec.id.android.activities;

import android.content.Context;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each public entry point is routed through {@link DIDInvocationCountAspect} by a closure
 * that calls the matching static *_aroundBody method holding the actual logic.
 */
@DIDInternalElement
public class DIDLightBoxInteractionLifecycle {

    //Holder class to be able to delay the one shot class loading construction of this singleton based on when it is needed.
    private static class DIDLightBoxInteractionFactoryLoader {
        /**
         * Built the first time getInstance_aroundBody10 reads LOADER. The JVM initializes this
         * class only once, so concurrent first calls still share one instance.
         */
        final static DIDLightBoxInteractionLifecycle LOADER = new DIDLightBoxInteractionLifecycle();
    }

    /**
     * Static descriptions of each routed method, filled in by ajc$preClinit. Factory.makeJP reads
     * them on every call, so they must be set before any entry point runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;

    static {
        // Static initializers run in textual order, so this call must stay below the "= null"
        // initializers above, or they would overwrite the values it sets.
        ajc$preClinit();
    }

    /**
     * Describes each routed method as strings: modifiers, name, declaring type, parameter types
     * and names, exceptions and return type. Only initializeCache has a parameter.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDLightBoxInteractionLifecycle.java", DIDLightBoxInteractionLifecycle.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initializeCache", "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle",
                "android.content.Context", "context", "", "void"), 39);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "refreshCache", "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "",
                "", "void"), 49);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "resetCache", "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
                "void"), 62);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLightBoxSynchronization",
                "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
                "com.evtetec.id.android.activities.DIDLightBoxSynchronization"), 86);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLightBoxInteractionStatus",
                "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
                "com.evtetec.id.android.activities.DIDLightBoxInteractionStatus"), 98);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
                "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle"), 110);
    }

    @DIDInternalElement
    public static DIDLightBoxInteractionLifecycle getInstance() {
        try {
            // The join point has no this or target because the method is static.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {joinPoint};
            return (DIDLightBoxInteractionLifecycle) aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure11(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final DIDLightBoxInteractionLifecycle getInstance_aroundBody10(JoinPoint joinPoint) {
        return DIDLightBoxInteractionFactoryLoader.LOADER;
    }

    /**
     * Null until initializeCache_aroundBody0 runs, and null again after resetCache_aroundBody4.
     * refreshCache and getLightBoxSynchronization check for null before using it.
     */
    private DIDLightBoxInteraction cachedLightBoxInteraction;
    /**
     * Never null. It starts as a no-op status, is replaced by the cached interaction on
     * initialization, and gets a fresh no-op status on reset.
     */
    private DIDLightBoxInteractionStatus lightBoxInteractionStatus = new DIDNullLightBoxInteractionStatus();

    /**
     * Returned by getLightBoxSynchronization while no interaction is cached, so callers can call
     * its methods without a check. Every method is empty.
     */
    private DIDLightBoxSynchronization nullLightBoxSynchronization = new DIDLightBoxSynchronization() {
        @Override
        public void prepareToDisplayNextPage() {}

        @Override
        public void handleNativeSynchronization() {}

        @Override
        public void handleSocialSynchronization() {}
    };

    protected DIDLightBoxInteractionLifecycle() { }

    @DIDInternalElement
    public void initializeCache(Context context) {
        try {
            // The join point carries this as both this and target, plus the Context argument. The
            // args order must match the casts in DIDLightBoxInteractionLifecycle$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body of initializeCache. Both fields receive the same new DIDLightBoxInteraction, so the
     * status view reports on the very object that getCachedLightBoxInteraction and
     * getLightBoxSynchronization return.
     */
    static final void initializeCache_aroundBody0(DIDLightBoxInteractionLifecycle lifecycle, Context context, JoinPoint joinPoint)
            throws Throwable {
        DIDLogger.i("PRELOAD_INFO", "LB Interaction cache was intialized.");
        lifecycle.lightBoxInteractionStatus = lifecycle.cachedLightBoxInteraction = new DIDLightBoxInteraction(context);
    }

    @DIDInternalElement
    public void refreshCache() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body of refreshCache. It triggers a web view load on the cached interaction. Without a prior
     * initializeCache it only logs a warning and changes nothing.
     */
    static final void refreshCache_aroundBody2(DIDLightBoxInteractionLifecycle lifecycle, JoinPoint joinPoint) {
        if (lifecycle.cachedLightBoxInteraction != null) {
            lifecycle.cachedLightBoxInteraction.triggerWebViewLoad();
        } else {
            DIDLogger.w("PRELOAD_INFO", "Refresh failed, the cache needs to be initialized before normal usage!");
        }
    }

    @DIDInternalElement
    public void resetCache() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body of resetCache. cleanUp runs before the reference is dropped. The status is reset even
     * when nothing was cached, leaving the same state as a new instance.
     */
    static final void resetCache_aroundBody4(DIDLightBoxInteractionLifecycle lifecycle, JoinPoint joinPoint) {
        DIDLogger.i("PRELOAD_INFO", "Cached LB Interaction was reset.");
        if (lifecycle.cachedLightBoxInteraction != null) {
            lifecycle.cachedLightBoxInteraction.cleanUp();
            lifecycle.cachedLightBoxInteraction = null;
        }
        lifecycle.lightBoxInteractionStatus = new DIDNullLightBoxInteractionStatus();
    }

    /**
     * Creates the interaction on demand through the public initializeCache, so that path also goes
     * through the aspect. It then passes context to updateContext on every call, so on the first
     * call the same Context reaches both the constructor and updateContext.
     */
    protected DIDLightBoxInteraction getCachedLightBoxInteraction(Context context) {
        if (cachedLightBoxInteraction == null) {
            DIDLogger.i("PRELOAD_INFO", "The cache needs to be initialized before normal usage.");
            initializeCache(context);
        }
        cachedLightBoxInteraction.updateContext(context);

        return cachedLightBoxInteraction;
    }

    /**
     * Unlike the other entry points, this has no try block and declares throws Throwable. Anything
     * the aspect or closure throws propagates unchanged, and callers must handle Throwable.
     */
    @DIDInternalElement
    public DIDLightBoxInteractionStatus getLightBoxInteractionStatus() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] args = {this, joinPoint};
        return (DIDLightBoxInteractionStatus) aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure9(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final DIDLightBoxInteractionStatus getLightBoxInteractionStatus_aroundBody8(DIDLightBoxInteractionLifecycle lifecycle,
            JoinPoint joinPoint) {
        return lifecycle.lightBoxInteractionStatus;
    }

    @DIDInternalElement
    public DIDLightBoxSynchronization getLightBoxSynchronization() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (DIDLightBoxSynchronization) aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body of getLightBoxSynchronization. The cached interaction itself serves as the
     * synchronization when present; otherwise the no-op instance is returned.
     */
    static final DIDLightBoxSynchronization getLightBoxSynchronization_aroundBody6(DIDLightBoxInteractionLifecycle lifecycle,
            JoinPoint joinPoint) {
		return lifecycle.cachedLightBoxInteraction == null ? lifecycle.nullLightBoxSynchronization : lifecycle.cachedLightBoxInteraction;
    }

    // Rethrows any Throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown is rethrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow$(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
