/*
 * Provides one shared strategy object that copies guest data from a storage strategy into the
 * DIDGuest singleton. Each public method builds a JoinPoint from a static part set up when the
 * class loads. It wraps its state in a closure and passes that closure to
 * DIDInvocationCountAspect.weaveJoinPoint, which reaches the matching body method through the
 * closure. getInstanceBody creates the instance on first use. loadGuestBody hands the storage's
 * guest data to DIDGuest.update.
 */
package com.evtetec.id.android.localdata;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Load guest data into the shared DIDGuest instance.
 */
@DIDInternalElement
class DIDDefaultGuestDataInitializationStrategy implements DIDGuestDataInitializationStrategy {

    // region Join Points

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Runs at class load, so both static parts exist before getInstance or loadGuest builds a
        // join point from them.
        ajc$preClinit();
    }

    // Registers the static join point parts for the methods counted by DIDInvocationCountAspect.
    private static void ajc$preClinit() {
        // The factory is keyed to this source file name and class, so each static part records
        // where its method lives.
        Factory factory = new Factory("DIDDefaultGuestDataInitializationStrategy.java",
                DIDDefaultGuestDataInitializationStrategy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.localdata.DIDDefaultGuestDataInitializationStrategy",
                "", "", "", "com.evtetec.id.android.localdata.DIDDefaultGuestDataInitializationStrategy"), 23);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loadGuest", "com.evtetec.id.android.localdata.DIDDefaultGuestDataInitializationStrategy",
                "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy", "guestDataStorageStrategy", "", "void"),
                34);
    }

    // endregion

    // region Constants

    private static final String TAG = DIDDefaultGuestDataInitializationStrategy.class.getSimpleName();

    // endregion

    // region Static

    private static DIDDefaultGuestDataInitializationStrategy instance = null;

    @DIDInternalElement
    public static DIDDefaultGuestDataInitializationStrategy getInstance() throws Throwable {
        // getInstance is static, so the join point carries no this or target object.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {joinPoint};
        return (DIDDefaultGuestDataInitializationStrategy) aspect.weaveJoinPoint(new DIDDefaultGuestDataInitializationStrategy$AjcClosure1(state)
                .linkClosureAndJoinPoint(65536));
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    static final DIDDefaultGuestDataInitializationStrategy getInstanceBody(JoinPoint joinPoint) {
        if (instance == null) {
            instance = new DIDDefaultGuestDataInitializationStrategy();
        }

        return instance;
    }

    // endregion

    // region Constructors

    private DIDDefaultGuestDataInitializationStrategy() {
    }

    // endregion

    // region Interface Methods

    /**
     * Load guest data found in the strategy into the DIDGuest singleton.
     * If the data cannot be loaded into the DIDGuest singleton, the failure is logged.
     *
     * @param guestDataStorageStrategy the DIDGuestDataStorage instance from which to obtain guest
     *                                 data
     */
    @Override
    @DIDInternalElement
    public void loadGuest(DIDGuestDataStorageStrategy guestDataStorageStrategy) {
        try {
            // Unlike getInstance, this join point records this as both this and target, and
            // records the storage strategy as its single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, guestDataStorageStrategy);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order here must match the casts in the closure's run method: state[0] is the
            // strategy, state[1] is the storage strategy and state[2] is the join point.
            Object[] state = {this, guestDataStorageStrategy, joinPoint};
            aspect.weaveJoinPoint(new DIDDefaultGuestDataInitializationStrategy$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally. The throw only lets the compiler accept that this
            // branch ends, while the original throwable reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void loadGuestBody(DIDDefaultGuestDataInitializationStrategy strategy,
            DIDGuestDataStorageStrategy guestDataStorageStrategy, JoinPoint joinPoint) throws Throwable {
        try {
            // The guest data is read from the given storage on every call and passed straight to
            // DIDGuest.update.
            DIDGuest.getInstance().update(guestDataStorageStrategy.getGuestData());
        } catch (DIDGuest.GuestException e) {
            // Only GuestException is caught and logged at debug level, so loadGuest does not fail
            // on it. Any other throwable propagates out through loadGuest.
            DIDLogger.d(TAG, String.format("Could not initialize DIDGuest singleton with shared preferences data.\n%s", DIDUtils.stackTrace(e)));
        }
    }

    // endregion

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and T erases to Throwable, so the original object is thrown
        // whatever its type, including checked exceptions not declared by callers.
        throw (T) thrown;
    }

}
