/*
 * Offers three public entry points, onExternalData, onError and onCancel, and each is routed
 * through DIDInvocationCountAspect rather than running its logic directly. Each method builds a
 * JoinPoint from its static part and packs this, its argument and that join point into a state
 * array. It then hands a closure holding that array to weaveJoinPoint, and the closure's run calls
 * the matching static Body method. onExternalDataBody and onErrorBody have no statements, while
 * onCancelBody logs "onCancel" under TAG. The static parts are built once by the static
 * initializer and shared by every instance.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Callback for {@link DIDExternalData} provided from an external
 * source.
 *
 */
@DIDInternalElement
public class DIDExternalCallback {

    /**
     * These are static join point descriptions, one per public method, and each is set by
     * initJoinPoints. Until then they are null.
     */
    private static JoinPoint.StaticPart onExternalDataJoinPoint = null;
    private static JoinPoint.StaticPart onCancelJoinPoint = null;
    private static JoinPoint.StaticPart onErrorJoinPoint = null;

    static String TAG;

    static {
        // Static initialization runs in text order, so this block follows the null initializers
        // above and keeps their values. Placed above them, initJoinPoints would be undone and
        // makeJP would get null static parts.
        initJoinPoints();
        TAG = DIDExternalCallback.class.getSimpleName();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DIDExternalCallback.java", DIDExternalCallback.class);
        onExternalDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onExternalData", "com.evtetec.id.android.external.DIDExternalCallback", "com.evtetec.id.android.external.DIDExternalData", "externalData", "", "void"), 22);
        onCancelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCancel", "com.evtetec.id.android.external.DIDExternalCallback", "", "", "", "void"), 29);
        onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.evtetec.id.android.external.DIDExternalCallback", "com.evtetec.id.android.DIDException", "error", "", "void"), 39);
    }

    /**
     * Call passing User profile data.
     */
    static final void onExternalDataBody(DIDExternalCallback this_,
                                         DIDExternalData externalData,
                                         JoinPoint tjp0) { }

    @DIDInternalElement
    public void onExternalData(DIDExternalData externalData) throws Throwable {
        // Passes this as both the executing object and the target, with externalData as the single
        // argument. The state array must list this, the data and tjp0 in the order
        // DIDExternalCallback$AjcClosure1.run casts them.
        JoinPoint tjp0 = Factory.makeJP(onExternalDataJoinPoint, this, this, externalData);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, externalData, tjp0};
        aspect.weaveJoinPoint(new DIDExternalCallback$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }


    /**
     * External provider did not connect.
     */
    static final void onErrorBody(DIDExternalCallback this_, DIDException error, JoinPoint tjp0) { }

    @DIDInternalElement
    public void onError(DIDException error) throws Throwable {
        JoinPoint tjp0 = Factory.makeJP(onErrorJoinPoint, this, this, error);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, error, tjp0};
        aspect.weaveJoinPoint(new DIDExternalCallback$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }


    /**
     * External provider cancelled connection.
     */
    static final void onCancelBody(DIDExternalCallback this_, JoinPoint tjp0) {
        DIDLogger.d(TAG, "onCancel");
    }

    @DIDInternalElement
    public void onCancel() throws Throwable {
        JoinPoint tjp0 = Factory.makeJP(onCancelJoinPoint, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, tjp0};
        aspect.weaveJoinPoint(new DIDExternalCallback$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

}
