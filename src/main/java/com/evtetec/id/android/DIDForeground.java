/*
 * Tracks whether the app has a resumed activity and tells registered listeners when it moves
 * between foreground and background. A single instance, created under a lock by init(Context),
 * registers itself for activity lifecycle callbacks on the Application. Each public method builds
 * an AspectJ join point from a prepared static part and packs its arguments into the matching
 * DIDForeground$AjcClosure object. It then hands that closure to DIDInvocationCountAspect, and the
 * real logic sits in a static ...Body method. A resume marks the app foreground at once, but a
 * pause only marks it background if no resume cancels a check posted CHECK_DELAY ms later, so
 * switching between activities reports nothing.
 */
package com.evtetec.id.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@DIDInternalElement
public class DIDForeground implements Application.ActivityLifecycleCallbacks {
    /**
     * Class name, used as the log tag when a listener's exception is logged.
     */
    public static final String TAG = DIDForeground.class.getName();

    @DIDInternalElement
    public interface Listener {
        public void onBecameForeground();
        public void onBecameBackground();
    }

    // Join point metadata handed to the invocation-count aspect
    private static JoinPoint.StaticPart initStaticPart;
    private static JoinPoint.StaticPart isForegroundStaticPart;
    private static JoinPoint.StaticPart isBackgroundStaticPart;
    private static JoinPoint.StaticPart addListenerStaticPart;
    private static JoinPoint.StaticPart removeListenerStaticPart;
    private static JoinPoint.StaticPart resumedStaticPart;
    private static JoinPoint.StaticPart pausedStaticPart;
    private static JoinPoint.StaticPart createdStaticPart;
    private static JoinPoint.StaticPart startedStaticPart;
    private static JoinPoint.StaticPart stoppedStaticPart;
    private static JoinPoint.StaticPart saveInstanceStateStaticPart;
    private static JoinPoint.StaticPart destroyedStaticPart;

    static {
        // Runs before any public method can build a join point, since each one needs its static
        // part set. It precedes the lockObject and instance initializers, neither of which it
        // uses.
        createStaticParts();
    }

    /**
     * Guards first creation in initBody so that two concurrent first calls register only one
     * instance with the Application.
     */
    static Object lockObject = new Object();
    /**
     * Singleton that is never cleared once set, so every later init call returns it whatever
     * context is passed.
     */
    private static DIDForeground instance = null;
    /**
     * Both start as if the app were in background and paused, so the very first resume counts as a
     * change and fires onBecameForeground.
     */
    boolean foreground = false, paused = true;
    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * instance, so the delayed background check runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The most recently posted background check, kept so that a later resume or pause can cancel
     * it before it runs.
     */
    private Runnable check;
    /**
     * Milliseconds a pause must last, with no resume in between, before the app counts as
     * background.
     */
    public static final long CHECK_DELAY = 500;
    /**
     * Copy-on-write, so the notify loops walk a snapshot and a listener added or removed during
     * notification does not disturb them. Duplicates are kept, so a listener added twice is called
     * twice.
     */
    List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    /**
     * Builds one method-execution static part per wrapped method from its signature strings. Each
     * public method later passes its own part to Factory.makeJP.
     */
    private static void createStaticParts() {
        Factory factory = new Factory("DIDForeground.java", DIDForeground.class);
        initStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "init", "com.evtetec.id.android.DIDForeground", "android.content.Context", "ctx", "",
                "com.evtetec.id.android.DIDForeground"), 94);
        isForegroundStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isForeground", "com.evtetec.id.android.DIDForeground", "", "", "", "boolean"), 111);
        saveInstanceStateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivitySaveInstanceState", "com.evtetec.id.android.DIDForeground",
                "android.app.Activity:android.os.Bundle", "activity:outState", "", "void"), 196);
        destroyedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityDestroyed", "com.evtetec.id.android.DIDForeground", "android.app.Activity",
                "activity", "", "void"), 201);
        isBackgroundStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isBackground", "com.evtetec.id.android.DIDForeground", "", "", "", "boolean"), 116);
        addListenerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addListener", "com.evtetec.id.android.DIDForeground",
                "com.evtetec.id.android.DIDForeground$Listener", "listener", "", "void"), 121);
        removeListenerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "removeListener", "com.evtetec.id.android.DIDForeground",
                "com.evtetec.id.android.DIDForeground$Listener", "listener", "", "void"), 126);
        resumedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResumed", "com.evtetec.id.android.DIDForeground", "android.app.Activity",
                "activity", "", "void"), 132);
        pausedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityPaused", "com.evtetec.id.android.DIDForeground", "android.app.Activity", "activity",
                "", "void"), 155);
        createdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityCreated", "com.evtetec.id.android.DIDForeground",
                "android.app.Activity:android.os.Bundle", "activity:savedInstanceState", "", "void"), 181);
        startedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityStarted", "com.evtetec.id.android.DIDForeground", "android.app.Activity",
                "activity", "", "void"), 186);
        stoppedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityStopped", "com.evtetec.id.android.DIDForeground", "android.app.Activity",
                "activity", "", "void"), 191);
    }

    /**
     * Called only from initBody while lockObject is held. Registering the instance with the
     * Application is what makes the lifecycle methods below get called at all.
     */
    private static DIDForeground init(Application application){
        if (instance == null) {
            instance = new DIDForeground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Its not strictly necessary to use this method - it's purely for boilerplate
     * reduction.
     *
     * @param ctx Application (preferred) or Activity context
     */
    @DIDInternalElement
    public static DIDForeground init(Context ctx){
        try {
            // The join point has no this or target because init is static, so the context is its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(initStaticPart, null, null, ctx);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // This order must match DIDForeground$AjcClosure1.run, which reads the context at
            // index 0 and the join point at index 1.
            Object[] state = {ctx, joinPoint};
            // The Object that weaveJoinPoint returns is cast back to DIDForeground, the type
            // initBody returns.
            return (DIDForeground) aspect.weaveJoinPoint(new DIDForeground$AjcClosure1(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow, so init needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the existing instance without looking at ctx. Otherwise ctx.getApplicationContext()
     * must be an Application, and any other result throws IllegalStateException. A null ctx fails
     * with NullPointerException only when no instance exists yet.
     */
    static final DIDForeground initBody(Context ctx, JoinPoint joinPoint){
        synchronized (lockObject) {
            if (instance != null) {
                return instance;
            } else {
                Context appContext = ctx.getApplicationContext();
                if (appContext instanceof Application) {
                    return init((Application) appContext);
                }
                throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
            }
        }
    }

    @DIDInternalElement
    public boolean isForeground() throws Throwable {
        // Here the Throwable that weaveJoinPoint may throw is not wrapped, so callers must handle
        // Throwable.
        JoinPoint joinPoint = Factory.makeJP(isForegroundStaticPart, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        // booleanValue unboxes the Boolean that DIDForeground$AjcClosure3 boxed.
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDForeground$AjcClosure3(state).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Reports the flag alone, which stays true for up to CHECK_DELAY after a pause until the
     * delayed check clears it.
     */
    static final boolean isForegroundBody(DIDForeground didForeground, JoinPoint joinPoint){
        return didForeground.foreground;
    }

    @DIDInternalElement
    public boolean isBackground() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(isBackgroundStaticPart, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDForeground$AjcClosure5(state).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Always the inverse of isForegroundBody, so the two never disagree.
     */
    static final boolean isBackgroundBody(DIDForeground didForeground, JoinPoint joinPoint){
        return !didForeground.foreground;
    }

    @DIDInternalElement
    public void addListener(Listener listener){
        try {
            JoinPoint joinPoint = Factory.makeJP(addListenerStaticPart, this, this, listener);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, listener, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A null listener is stored too. Notifying it later throws NullPointerException, which the
     * notify loops catch and log.
     */
    static final void addListenerBody(DIDForeground didForeground, Listener listener, JoinPoint joinPoint){
        didForeground.listeners.add(listener);
    }

    @DIDInternalElement
    public void removeListener(Listener listener) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(removeListenerStaticPart, this, this, listener);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, listener, joinPoint};
        aspect.weaveJoinPoint(new DIDForeground$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Removes only the first entry equal to the listener, so one added twice stays registered
     * once. Removing a listener that is not present does nothing.
     */
    static final void removeListenerBody(DIDForeground didForeground, Listener listener, JoinPoint joinPoint){
        didForeground.listeners.remove(listener);
    }

    @Override
    @DIDInternalElement
    public void onActivityResumed(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(resumedStaticPart, this, this, activity);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onActivityResumedBody(DIDForeground didForeground, Activity activity, JoinPoint joinPoint) {
        // Together with the cancel below, clearing paused stops any pending check from marking the
        // app background.
        didForeground.paused = false;
        // Captured before foreground is set, so only a background-to-foreground change notifies. A
        // resume while already foreground, such as moving from one activity to the next, fires
        // nothing.
        boolean wasBackground = !didForeground.foreground;
        didForeground.foreground = true;

        // Cancels the check that a preceding pause posted; removeCallbacks does nothing if that
        // check already ran.
        if (didForeground.check != null)
            didForeground.handler.removeCallbacks(didForeground.check);

        if (wasBackground){
            // Each listener is called in turn, and an Exception from one is logged while the rest
            // still run.
            for (Listener l : didForeground.listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    DIDLogger.e(TAG, "Listener threw exception!", exc);
                }
            }
        }
    }

    @Override
    @DIDInternalElement
    public void onActivityPaused(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pausedStaticPart, this, this, activity);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example: a pause at 0 ms posts the check for 500 ms. If the next activity resumes at 200 ms,
     * the resume cancels it and nothing is reported. If no resume comes, at 500 ms the check finds
     * foreground and paused both true, clears foreground and notifies onBecameBackground.
     */
    static final void onActivityPausedBody(final DIDForeground didForeground, Activity activity, JoinPoint joinPoint) {
        didForeground.paused = true;

        // Keeps at most one check pending, so a second pause replaces the first and restarts the
        // full 500 ms wait.
        if (didForeground.check != null)
            didForeground.handler.removeCallbacks(didForeground.check);

        // The new runnable is stored in check as it is posted, so the next resume or pause can
        // cancel it.
        didForeground.handler.postDelayed(didForeground.check = new Runnable(){
            @Override
            public void run() {
                // foreground must still be true so the change is reported once per transition, and
                // paused must still be true so that a resume arriving in between keeps the app
                // foreground.
                if (didForeground.foreground && didForeground.paused) {
                    didForeground.foreground = false;
                    for (Listener l : didForeground.listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            DIDLogger.e(TAG, "Listener threw exception.", exc);
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    @DIDInternalElement
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            JoinPoint joinPoint = Factory.makeJP(createdStaticPart, this, this, activity, bundle);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, bundle, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure15(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The created, started, stopped, save-state and destroyed callbacks pass through the aspect
     * like the others but change no state.
     */
    static final void onActivityCreatedBody(DIDForeground didForeground, Activity activity, Bundle bundle, JoinPoint joinPoint) {}

    @Override
    @DIDInternalElement
    public void onActivityStarted(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startedStaticPart, this, this, activity);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure17(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onActivityStartedBody(DIDForeground didForeground, Activity activity, JoinPoint joinPoint) {}

    @Override
    @DIDInternalElement
    public void onActivityStopped(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(stoppedStaticPart, this, this, activity);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure19(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onActivityStoppedBody(DIDForeground didForeground, Activity activity, JoinPoint joinPoint) {}

    @Override
    @DIDInternalElement
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            JoinPoint joinPoint = Factory.makeJP(saveInstanceStateStaticPart, this, this, activity, bundle);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, bundle, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure21(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onActivitySaveInstanceStateBody(DIDForeground didForeground, Activity activity,
            Bundle bundle, JoinPoint joinPoint) {}

    @Override
    @DIDInternalElement
    public void onActivityDestroyed(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(destroyedStaticPart, this, this, activity);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.weaveJoinPoint(new DIDForeground$AjcClosure23(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onActivityDestroyedBody(DIDForeground didForeground, Activity activity, JoinPoint joinPoint) {}

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
