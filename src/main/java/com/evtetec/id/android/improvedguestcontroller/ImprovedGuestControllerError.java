/*
 * Reads the error object returned by a Guest Controller call and reports its key error and
 * outcome. The VolleyError constructor turns the response into JSON through
 * DIDNetworkResponseUtils and hands it to the JSONObject constructor. That constructor keeps the
 * inner error object and wraps its errors array in GuestControllerErrors. The key category comes
 * from keyCategory, and the key error is the first array entry with that category. Code, message,
 * success and critical checks all derive from these two values. Each public member builds a join
 * point and runs its static body through the invocation count aspect via a numbered closure.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.evtetec.id.android.guestcontroller.GuestControllerErrorCode;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import com.android.volley.VolleyError;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

@DIDInternalElement()
public class ImprovedGuestControllerError {
    /**
     * Returned by the code and message getters when no key error is found, so callers get a string
     * rather than null.
     */
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * One static join point per instrumented member, all set by ajc$preClinit before any instance
     * exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Key categories that make isSuccess return false. Any other category, including a missing
     * one, counts as success.
     */
    private static final List<String> KEY_CATEGORIES_INDICATING_SUCCESS_FALSE = Arrays.asList(
            "GC_CODE_OR_CONFIG_ERROR",
            "SYSTEM_UNAVAILABLE",
            "UNKNOWN_ERROR",
            "SERVICE_UNAVAILABLE"
    );
    /**
     * Wraps the errors array of backingJSON. initBody0 always assigns it, so it is set once either
     * constructor returns.
     */
    private GuestControllerErrors errors;
    /**
     * Inner error object from the response, or null when the response has none.
     * getKeyErrorCategory and hasData read it directly.
     */
    private JSONObject backingJSON;

    @DIDInternalElement
    public ImprovedGuestControllerError(JSONObject backingJSON) {
        super();
        // The body runs through the invocation count aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, backingJSON);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // AjcClosure1 reads state by index, so the order must stay instance, JSON, then join
            // point.
            Object[] state = {this, backingJSON, joinPoint};
            aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Keeps only the value under error. For a body like
     * {"error":{"keyCategory":"X","errors":[...]}}, backingJSON becomes the inner object. If error
     * is missing or not an object, it becomes null.
     */
    static final void initBody0(ImprovedGuestControllerError instance, JSONObject backingJSON, JoinPoint joinPoint) {
        instance.backingJSON = backingJSON.optJSONObject("error");
        // A null backingJSON is handled by GuestControllerErrors, which falls back to an empty
        // array.
        instance.errors = new GuestControllerErrors(instance.backingJSON);
    }

    @DIDInternalElement
    public ImprovedGuestControllerError(VolleyError error) {
        // The this call must come first, so the body is parsed before this constructor's own join
        // point is built. A null networkResponse still arrives as an empty object, which leaves
        // backingJSON null and the errors empty.
        this(DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(error.networkResponse));
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, error);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // AjcClosure3 reads state by index as instance, error, then join point.
            Object[] state = {this, error, joinPoint};
            aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void initVolleyBody2(ImprovedGuestControllerError instance, VolleyError error, JoinPoint joinPoint) {}

    /**
     * Runs from the static block, which sits above the KEY_CATEGORIES list, so all join point
     * fields are set before any member can be called.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ImprovedGuestControllerError.java", ImprovedGuestControllerError.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError",
                "org.json.JSONObject", "backingJSON", ""), 27);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError",
                "com.android.volley.VolleyError", "error", ""), 34);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getErrors", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "",
                "", "", "com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors"), 38);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorCode",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "java.lang.String"), 60);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorMessage",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "java.lang.String"), 71);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getKeyErrorCategory",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "",
                "java.lang.String"), 82);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isSuccess", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "",
                "", "", "boolean"), 87);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isCriticalError",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError", "", "", "", "boolean"),
                98);
    }

    @DIDInternalElement
    public GuestControllerErrors getErrors(){
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (GuestControllerErrors) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the stored wrapper itself, so every call hands back the same GuestControllerErrors
     * object.
     */
    static final GuestControllerErrors getErrorsImpl(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        return instance.errors;
    }

    @DIDInternalElement
    public boolean isCriticalError() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure15(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean isCriticalErrorImpl(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        // Passes the key error code to GuestControllerErrorCode. That code is N/A when there is no
        // key error. It is the empty string when the matching entry lacks a code field.
        return GuestControllerErrorCode.isInCriticalErrors(instance.getKeyErrorCode());
    }

    /**
     * False when there is no inner error object or it has no keys, for example a body of
     * {"error":{}}.
     */
    protected boolean hasData() {
        return backingJSON != null && backingJSON.length() != 0;
    }

    @DIDInternalElement
    public boolean isSuccess() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure13(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Worked example: keyCategory SYSTEM_UNAVAILABLE gives false. A missing keyCategory gives
     * null, which the list does not contain, so the result is true. A missing error object gives
     * the empty string, which is also true.
     */
    static final boolean isSuccessImpl(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        // Only the listed key categories mark the call as failed.
        if (!KEY_CATEGORIES_INDICATING_SUCCESS_FALSE.contains(instance.getKeyErrorCategory())) return true;
        return false;
    }

    /**
     * Takes the key category, then asks GuestControllerErrors for the first entry with that
     * category. Returns null when errors is unset, the category is null or nothing matches. With
     * no inner object the category is "", but the errors array is then empty, so the result is
     * still null.
     */
    private JSONObject getKeyError() {
        JSONObject ret = null;
        if (errors != null) {
            String category = getKeyErrorCategory();
            if (category != null) ret = errors.getFirstErrorMatchingCategory(category);
        }
        return ret;
    }

    @DIDInternalElement
    public String getKeyErrorCode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Uses optString, so a matched entry without a code gives the empty string rather than N/A.
     */
    static final String getKeyErrorCodeImpl(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        JSONObject error = instance.getKeyError();
        return error == null ? NOT_AVAILABLE : error.optString("code");
    }

    /**
     * Unlike the other public members, this declares throws Throwable and lets anything from the
     * aspect reach the caller directly, without rethrow$.
     */
    @SuppressWarnings("unused")
    @DIDInternalElement
    public String getKeyErrorMessage() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (String) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure9(state)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Same lookup as the code getter but reads developerMessage. A matched entry without one gives
     * the empty string.
     */
    static final String getKeyErrorMessageImpl(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        JSONObject error = instance.getKeyError();
        return error == null ? NOT_AVAILABLE : error.optString("developerMessage");
    }

    @DIDInternalElement
    public String getKeyErrorCategory() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new ImprovedGuestControllerError$AjcClosure11(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The two fallbacks differ. With no inner error object the result is the empty string, but an
     * inner object without keyCategory gives null through the optString fallback.
     */
    static final String getKeyErrorCategoryImpl(ImprovedGuestControllerError instance, JoinPoint joinPoint) {
        return instance.backingJSON != null ? instance.backingJSON.optString("keyCategory", null)
                : "";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast throws the given throwable unchanged. Callers use the RuntimeException
        // return type only so they can write throw.
        throw (T) thrown;
    }

}
