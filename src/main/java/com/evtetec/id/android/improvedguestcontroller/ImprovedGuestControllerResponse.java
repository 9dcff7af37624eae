/*
 * Holds one server reply: status code, header map, the whole JSON payload, its "data" sub-object
 * and an error object parsed from the payload. Both constructors reach initFromParts_aroundBody0,
 * which assigns the fields, and the getters afterwards only read them. Each public constructor and
 * method builds a join point from its static descriptor and passes an AroundClosure holding the
 * instance and arguments to DIDInvocationCountAspect.weaveJoinPoint. The closure's run method
 * calls the matching static body method, where the actual logic lives. Any throwable on that path
 * comes back out through rethrow unchanged.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import com.android.volley.NetworkResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object that represents the Improved Guest Controller response that we get from the server.
 */
@DIDInternalElement
public class ImprovedGuestControllerResponse {

    /**
     * Join point descriptors, one per public constructor or method, filled in by ajc$preClinit.
     * These declarations sit above the static block, so their null initializers run first and the
     * block then overwrites them. Moving the block above them would reset every descriptor to
     * null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;

    /**
     * The payload's "data" object. It is an empty object when that key is missing or not an
     * object, and it is left null for a connectivity error.
     */
    private JSONObject backingJSON;
    /**
     * The whole payload, or a fresh empty JSONObject when data was null. Both branches assign a
     * non-null value, so it is never null once construction finishes.
     */
    private JSONObject rawJSON;
    /**
     * Stored exactly as passed, with no copy. It is null for a null NetworkResponse.
     */
    private Map<String, String> headers;
    /**
     * Parsed from the entire payload, not just "data". It stays null for a connectivity error,
     * which is why hasError checks it for null first.
     */
    private ImprovedGuestControllerError error;
    /**
     * Stored exactly as passed; the NetworkResponse constructor substitutes 400 only when the
     * response itself is null.
     */
    private int statusCode;
    /**
     * True exactly when the constructor received null data, and false otherwise.
     */
    private boolean isConnectivityError;

    static {
        // Must run before any constructor or method, because each of them reads an ajc$tjp
        // descriptor when it calls Factory.makeJP.
        ajc$preClinit();
    }

    // Builds the static join point descriptions used by the invocation count aspect.
    private static void ajc$preClinit() {
        // In each signature, the parameter types and parameter names are ':'-separated lists that
        // must stay aligned. If a member's parameters change, its entry here has to change as
        // well, or the aspect sees a wrong description.
        Factory factory = new Factory("ImprovedGuestControllerResponse.java", ImprovedGuestControllerResponse.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "int:org.json.JSONObject:java.util.Map", "statusCode:backingJSON:headers", ""), 27);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "com.android.volley.NetworkResponse", "response", ""), 50);
        // Descriptors ajc$tjp_2 to ajc$tjp_9 follow the public methods in their order of
        // declaration, and each index is used only by that method's makeJP call.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isConnectivityError",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "", "boolean"),
                54);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasData", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "", "", "", "boolean"), 59);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getData", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "", "", "", "org.json.JSONObject"), 65);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasError", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "", "", "", "boolean"), 70);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getError", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "", "", "", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError"), 78);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getHeaders", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse",
                "", "", "", "java.util.Map"), 83);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStatusCode",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "", "int"), 88);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRawResponse",
                "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse", "", "", "",
                "org.json.JSONObject"), 93);
    }

    /**
     * Constructor that takes in a Volley one to parse and store data.
     * @param response The Volley network response from a call to the Improved Guest Controller.
     */
    @DIDInternalElement
    public ImprovedGuestControllerResponse(NetworkResponse response) {
        // Each argument repeats the null test because this(...) must be the first statement, which
        // leaves no room for a local. Example: a null response becomes this(400, null, null), so
        // the instance is a connectivity error with an empty rawJSON and null headers.
        this((response == null) ? 400 : response.statusCode,
                (response == null) ? null : DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(response),
                (response == null) ? null : response.headers);
        // This runs only after the delegated constructor has finished, so a single construction
        // passes through the aspect twice, first as ajc$tjp_0 and then as ajc$tjp_1.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, response);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order must match the casts in ImprovedGuestControllerResponse$AjcClosure3.run:
            // instance, then response, then join point.
            Object[] state = {this, response, joinPoint};
            aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The aspect call may throw any Throwable, and it is rethrown as is without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Constructor that takes in the most common pieces you'd get from an Improved Guest Controller response.
     * @param statusCode Any HTTP status code for the response.
     * @param data Data to store as a JSON object.
     * @param headers Headers, as a map of strings.
     */
    @DIDInternalElement
    public ImprovedGuestControllerResponse(int statusCode, JSONObject data, Map<String, String> headers) {
        try {
            // The join point's argument array needs Objects, so the int status code is boxed with
            // Conversions.intObject.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{Conversions.intObject(statusCode), data, headers});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order must match ImprovedGuestControllerResponse$AjcClosure1.run, which casts
            // state[0] to the instance, unboxes state[1] and casts state[2] to JSONObject and
            // state[3] to Map. Swapping any two entries causes a ClassCastException there.
            Object[] state = {this, Conversions.intObject(statusCode), data, headers, joinPoint};
            // The fields are assigned only when this closure's run reaches
            // initFromParts_aroundBody0.
            aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Indicates whether the data contains connectivity errors
     * @return boolean, true if data does not exist
     */
    @DIDInternalElement
    public boolean isConnectivityError() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // weaveJoinPoint returns an Object, so the Boolean boxed by
            // ImprovedGuestControllerResponse$AjcClosure5 is unboxed here.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks if the response has data in it.
     * @return Boolean. True if it has data, false otherwise.
     */
    @DIDInternalElement
    public boolean hasData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // ImprovedGuestControllerResponse$AjcClosure7 supplies the boxed result, which is
            // unboxed the same way as in isConnectivityError.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Getter for the json data.
     */
    @DIDInternalElement
    public JSONObject getData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The cast matches what ImprovedGuestControllerResponse$AjcClosure9 returns, which is
            // backingJSON, and it may be null.
            return (JSONObject) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure9(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks if the response has error data in it.
     * @return Boolean. True if it has error data, false otherwise.
     */
    @DIDInternalElement
    public boolean hasError() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The result comes from the null-guarded check in hasErrorBody_aroundBody10.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure11(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the error in the case of an error response.
     * @return An object containing error data.
     */
    @DIDInternalElement
    public ImprovedGuestControllerError getError() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The result is null for a connectivity error, so checking hasError first avoids
            // dereferencing it.
            return (ImprovedGuestControllerError) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure13(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Getter for headers.
     */
    @DIDInternalElement
    public Map<String, String> getHeaders() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // This is an unchecked cast from the raw Map that the body returns.
            return (Map) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure15(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Getter for status code.
     */
    @DIDInternalElement
    public int getStatusCode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The int was boxed by ImprovedGuestControllerResponse$AjcClosure17 and is unboxed
            // again here.
            return Conversions.intValue(aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure17(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Getter for raw JSON response.
     */
    @DIDInternalElement
    public JSONObject getRawResponse() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The cast matches rawJSON, which is never null after construction.
            return (JSONObject) aspect.weaveJoinPoint(new ImprovedGuestControllerResponse$AjcClosure19(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every field is already set by the this(...) call in the NetworkResponse constructor, so this
     * body has nothing to assign.
     */
    static final /* synthetic */ void initFromResponse_aroundBody2(ImprovedGuestControllerResponse generatedResponse, NetworkResponse volleyResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
    }

    /**
     * Null data marks a connectivity error. Only rawJSON (an empty object), the status code, the
     * headers and the flag are written, leaving backingJSON and error null, so hasData and hasError
     * return false.
     */
    static final /* synthetic */ void initFromParts_aroundBody0(ImprovedGuestControllerResponse generatedResponse, int statusCode, JSONObject data, Map headers, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        // Set the raw JSON, status code, and headers
        if (data == null) {
            // The status code is kept as given even here; for example, a null NetworkResponse
            // arrives as 400.
            generatedResponse.statusCode = statusCode;
            generatedResponse.headers = headers;
            // An empty object rather than null lets callers of getRawResponse read it without a
            // null check.
            generatedResponse.rawJSON = new JSONObject();
            generatedResponse.isConnectivityError = true;
        } else {
            generatedResponse.statusCode = statusCode;
            generatedResponse.headers = headers;
            // The payload is stored by reference, so later edits to the caller's object show
            // through getRawResponse.
            generatedResponse.rawJSON = data;
            generatedResponse.isConnectivityError = false;
            try {
                // getJSONObject throws JSONException when "data" is absent or not an object. For
                // example, a payload of {"error":{}} ends up with backingJSON = {}.
                generatedResponse.backingJSON = data.getJSONObject("data");
            } catch (JSONException e) {
                generatedResponse.backingJSON = new JSONObject();
            }
            // The error object is built in every non-null case, even when "data" is present, so
            // hasError depends on the error object's own hasData.
            generatedResponse.error = new ImprovedGuestControllerError(generatedResponse.rawJSON);
        }
    }

    static final /* synthetic */ boolean isConnectivityErrorBody_aroundBody4(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        return generatedResponse.isConnectivityError;
    }

    static final /* synthetic */ boolean hasDataBody_aroundBody6(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        // backingJSON is {} rather than null when the payload lacked a "data" object, and null
        // only for a connectivity error.
        return !DIDUtils.isNullOrEmpty(generatedResponse.backingJSON);
    }

    static final /* synthetic */ JSONObject getDataBody_aroundBody8(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        return generatedResponse.backingJSON;
    }

    static final /* synthetic */ boolean hasErrorBody_aroundBody10(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        // The null check short-circuits for a connectivity error, so error.hasData is called only
        // when an error object exists.
        return generatedResponse.error != null && generatedResponse.error.hasData();
    }

    static final /* synthetic */ ImprovedGuestControllerError getErrorBody_aroundBody12(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        // The result is non-null for every non-connectivity response, even when it holds no error
        // data.
        return generatedResponse.error;
    }

    static final /* synthetic */ Map getHeadersBody_aroundBody14(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        // Null when no response was received.
        return generatedResponse.headers;
    }

    static final /* synthetic */ int getStatusCodeBody_aroundBody16(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        // No range check is applied, so any int the caller passed is returned.
        return generatedResponse.statusCode;
    }

    static final /* synthetic */ JSONObject getRawResponseBody_aroundBody18(ImprovedGuestControllerResponse generatedResponse, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
        return generatedResponse.rawJSON;
    }

    // Rethrows any throwable from the woven aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and because of erasure it becomes a plain rethrow, so
        // checked throwables escape without being declared. The RuntimeException return type only
        // lets callers write throw rethrow(...) so the Java flow rules see the catch branch end;
        // the method never returns.
        throw (T) thrown;
    }
}
