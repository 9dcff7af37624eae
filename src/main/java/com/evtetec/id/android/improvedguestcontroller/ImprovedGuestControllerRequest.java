/*
 * Defines a Volley JSON request whose reply is wrapped in ImprovedGuestControllerResponse. Callers
 * fill a Builder with a method and a non-null url, then an optional body, headers and listeners.
 * build() passes the Builder to the private constructor, which turns the body into text, sets the
 * retry policy and turns caching off. When the request is sent, getHeaders merges the base
 * headers, the caller's headers and a User-Agent, and parseNetworkResponse turns the reply into
 * either a success or a ParseError. Every public Builder member and getHeaders hands its real body
 * to DIDInvocationCountAspect through an AroundClosure whose run calls the matching static
 * aroundBody method.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.aspectj.lang.JoinPoint;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for Improved Guest Controller.
 *
 * It makes sure the correct headers are there, handles parsing the json response, and uses a 6000ms timeout with a single retry.
 *
 * It's built using the inner Builder class so that callers can easily construct this object.
 */
@DIDInternalElement
@Instrumented
public class ImprovedGuestControllerRequest extends JsonRequest<ImprovedGuestControllerResponse> {
    /**
     * Timeout for the first attempt in the per-request DefaultRetryPolicy that the constructor
     * builds.
     */
    private static final int DEFAULT_TIMEOUT_IN_MS = 6000;
    /**
     * Static join point that describes getHeaders. It stays null until ajc$preClinit runs in the
     * static initializer, and every getHeaders call reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Log tag passed to DIDLogger when parsing the response fails.
     */
    private static String TAG = ImprovedGuestControllerRequest.class.getSimpleName();

    /**
     * Each request built here gets its own policy with these settings. It is created from
     * DEFAULT_TIMEOUT_IN_MS, so changing that constant changes all requests at once.
     */
    private static final DefaultRetryPolicy RETRY_POLICY = new DefaultRetryPolicy(DEFAULT_TIMEOUT_IN_MS, 1, 1.0F);
    /**
     * Headers supplied by the caller. The field is never null after construction. getHeaders lays
     * these over the base headers, so they win when a key appears in both.
     */
    private final Map<String, String> optionalHeaders;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any getHeaders call can pass it to
        // makeJP.
        ajc$preClinit();
    }

    // Registers the join point used when counting getHeaders invocations.
    private static void ajc$preClinit() {
        // The string arguments describe getHeaders as taking no parameters, declaring
        // AuthFailureError and returning Map, which matches the join point each getHeaders call
        // creates.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ImprovedGuestControllerRequest.java", ImprovedGuestControllerRequest.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getHeaders", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest",
                "", "", "com.android.volley.AuthFailureError", "java.util.Map"), 57);
    }

    /**
     * Only Builder.build reaches this, so the url has already been checked for null. The method
     * must also be set, because getId is called on it here.
     */
    private ImprovedGuestControllerRequest(Builder builder) {
        // The method id goes straight to Volley; 0 and 1 match Volley's GET and POST codes. A null
        // body stays null, so no body is sent. A JSONObject is turned to text through
        // JSONObjectInstrumentation.toString.
        super(builder.method.getId(),
                builder.url,
              builder.requestBody == null ? null : (builder.requestBody instanceof JSONObject) ? JSONObjectInstrumentation.toString(builder.requestBody) : builder.requestBody.toString(),
                builder.listener,
                builder.errorListener);

        // A null map becomes an empty one, so getHeaders can call putAll without a check. A
        // non-null map is kept as the same object, so later changes the caller makes to it show up
        // in the headers that are sent.
        this.optionalHeaders = builder.headers == null ? Collections.<String, String>emptyMap() : builder.headers;
        // With one retry and a multiplier of 1.0, Volley's DefaultRetryPolicy gives the first
        // attempt 6000 ms. After a timeout it raises the limit to 6000 + 6000 × 1.0 = 12000 ms for
        // the single retry, so a failing call can take about 18 s before the error listener runs.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_IN_MS, 1, 1.0F));
        // Volley neither serves this request from its cache nor stores the reply, so every call
        // reaches the server. The cache entry that parseNetworkResponse builds is therefore
        // ignored.
        setShouldCache(false);
    }

    /**
     * Real body of getHeaders, called from ImprovedGuestControllerRequest$AjcClosure1.run. It
     * builds the map in three layers: Volley's base headers, then the caller's headers on top,
     * then a User-Agent only if neither layer set one.
     */
    static final Map getHeaders_aroundBody0(ImprovedGuestControllerRequest request, JoinPoint joinPoint) {
        try {
            // The base map is copied into a fresh HashMap because it may be unmodifiable; Volley's
            // default is an empty unmodifiable map, and putAll on it would throw.
            Map map = new HashMap(request.super$getHeaders());
            map.putAll(request.optionalHeaders);

            // The check is case-sensitive. A caller header {"User-Agent": "x"} keeps "x".
            // {"Accept": "a"} gets the VolleyManager agent added, or no agent at all if that
            // returns null. {"user-agent": "x"} ends up sent alongside the added "User-Agent".
            if(!map.containsKey("User-Agent")) {
                String userAgent = VolleyManager.getUserAgent();
                if(userAgent != null) {
                    map.put("User-Agent", userAgent); // add application identifier
                }
            }

            return map;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked AuthFailureError from the base getHeaders, leaves
            // unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    @DIDInternalElement
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // The body runs through DIDInvocationCountAspect so the call is counted.
        try {
            // The join point carries this as both the executing object and the target, with no
            // arguments, to match the signature in ajc$tjp_0.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // These are packed in the order AjcClosure1.run reads them: the request at index 0 and
            // the join point at index 1.
            Object[] args = {this, joinPoint};
            // Whatever weaveJoinPoint returns is cast to Map. The closure's own run returns the
            // map built by getHeaders_aroundBody0.
            return (Map) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    protected Response<ImprovedGuestControllerResponse> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
        int statusCode = networkResponse.statusCode;
        Map<String, String> headers = networkResponse.headers;

        try {
            // Reading the body can fail on the character set or on JSON syntax. Both cases are
            // caught below, and any other exception passes through.
            JSONObject body = DIDNetworkResponseUtils.getJSONObjectFromResponse(networkResponse);

            return Response.success(new ImprovedGuestControllerResponse(statusCode, body, headers),
                    HttpHeaderParser.parseCacheHeaders(networkResponse));

        } catch (UnsupportedEncodingException e) {
            // Both failures are logged under TAG and returned as a ParseError. Volley then
            // delivers that to the error listener instead of throwing it.
            DIDLogger.logException(TAG, e);
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            DIDLogger.logException(TAG, je);
            return Response.error(new ParseError(je));
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets getHeaders_aroundBody0, which is static and cannot use super, reach Volley's own
     * getHeaders.
     */
    private Map super$getHeaders() throws com.android.volley.AuthFailureError {
        return super.getHeaders();
    }

    @DIDInternalElement
    public static class Builder {
        /**
         * One static join point for the constructor and one for each of the five public methods,
         * in declaration order. ajc$preClinit sets them once, when the class loads.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private static JoinPoint.StaticPart ajc$tjp_1 = null;
        private static JoinPoint.StaticPart ajc$tjp_2 = null;
        private static JoinPoint.StaticPart ajc$tjp_3 = null;
        private static JoinPoint.StaticPart ajc$tjp_4 = null;
        private static JoinPoint.StaticPart ajc$tjp_5 = null;
        /**
         * Not checked. If it is null, build fails with a NullPointerException when the request
         * constructor calls getId.
         */
        private RequestMethod method;
        private String url;
        /**
         * Null means the request is sent without a body.
         */
        private JSONObject requestBody;
        private Response.Listener<ImprovedGuestControllerResponse> listener;
        private Response.ErrorListener errorListener;
        /**
         * Null here becomes an empty map when the request is built.
         */
        private Map<String, String> headers;

        static {
            // Runs when the class loads, so every ajc$tjp field is set before the first Builder is
            // constructed.
            ajc$preClinit();
        }

        // Registers the join points used when counting Builder invocations.
        private static void ajc$preClinit() {
            // Each signature lists the parameter types and names whose values the matching wrapper
            // passes to makeJP.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ImprovedGuestControllerRequest.java", Builder.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1", "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$RequestMethod:java.lang.String",
                    "method:url", ""), 94);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "requestBody",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "org.json.JSONObject", "requestBody", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 104);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "headers",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "java.util.Map", "headers", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 110);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "listener",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "com.android.volley.Response$Listener", "listener", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 116);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "errorListener",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder",
                    "com.android.volley.Response$ErrorListener", "errorListener", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder"), 122);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "build",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest$Builder", "", "", "",
                    "com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest"), 128);
        }

        /**
         * Real constructor body, reached only through Builder$AjcClosure1.run. A null url throws
         * IllegalArgumentException before any field is set. An empty url passes.
         */
        static final void init$_aroundBody0(Builder builder, RequestMethod method, String url, JoinPoint joinPoint) {
            if (url == null) {
                throw new IllegalArgumentException("Invalid parameter value for url");
            }

            builder.method = method;
            builder.url = url;
        }

        /**
         * The setter bodies all work the same way: assign the field and return the same builder.
         * Calling one twice keeps the last value, and passing null clears the setting.
         */
        static final Builder requestBody_aroundBody2(Builder builder, JSONObject requestBody, JoinPoint joinPoint) {
            builder.requestBody = requestBody;
            return builder;
        }

        static final Builder headers_aroundBody4(Builder builder, Map headers, JoinPoint joinPoint) {
            builder.headers = headers;
            return builder;
        }

        static final Builder listener_aroundBody6(Builder builder, Response.Listener listener, JoinPoint joinPoint) {
            builder.listener = listener;
            return builder;
        }

        static final Builder errorListener_aroundBody8(Builder builder, Response.ErrorListener errorListener, JoinPoint joinPoint) {
            builder.errorListener = errorListener;
            return builder;
        }

        /**
         * Each call makes a new request from the fields as they are now, so one Builder can yield
         * several requests. Those requests share the same headers map and listener objects.
         */
        static final ImprovedGuestControllerRequest build_aroundBody10(Builder builder, JoinPoint joinPoint) {
            return new ImprovedGuestControllerRequest(builder);
        }

        @DIDInternalElement
        public Builder(RequestMethod method, String url) {
            try {
                // The join point carries method and url as its arguments, in the order of the
                // constructor's signature in ajc$tjp_0.
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, method, url);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // The order builder, method, url, join point must match the indices
                // Builder$AjcClosure1.run casts. Reordering either side breaks those casts.
                Object[] args = {this, method, url, joinPoint};
                // The result is ignored. The fields are set only when the closure's run executes
                // init$_aroundBody0.
                aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        @DIDInternalElement
        public Builder requestBody(JSONObject requestBody) {
            try {
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, requestBody);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // The order must match Builder$AjcClosure3.run: builder, body, join point.
                Object[] args = {this, requestBody, joinPoint};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure3(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        @DIDInternalElement
        public Builder headers(Map<String, String> headers) {
            try {
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this, headers);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Unpacked in this order by Builder$AjcClosure5.run.
                Object[] args = {this, headers, joinPoint};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure5(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        @DIDInternalElement
        public Builder listener(Response.Listener<ImprovedGuestControllerResponse> listener) {
            try {
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this, listener);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Unpacked in this order by Builder$AjcClosure7.run.
                Object[] args = {this, listener, joinPoint};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure7(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        @DIDInternalElement
        public Builder errorListener(Response.ErrorListener errorListener) {
            try {
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, this, this, errorListener);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // Unpacked in this order by Builder$AjcClosure9.run.
                Object[] args = {this, errorListener, joinPoint};
                return (Builder) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure9(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        @DIDInternalElement
        public ImprovedGuestControllerRequest build() {
            try {
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, joinPoint};
                // Builder$AjcClosure11.run returns the new request from build_aroundBody10, and
                // the aspect's result is cast back to the request type.
                return (ImprovedGuestControllerRequest) aspect.weaveJoinPoint(new ImprovedGuestControllerRequest$Builder$AjcClosure11(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Works like the outer class's rethrow$: any Throwable is thrown unchanged, and the
            // method never returns.
            throw (T) thrown;
        }
    }

    @DIDInternalElement
    public enum RequestMethod {
        GET(0), POST(1);

        /**
         * Fixed for each constant. Only getId reads it, and getId can be called only from this
         * package.
         */
        private int id;

        RequestMethod(int id) {
            this.id = id;
        }

        int getId() {
            return id;
        }
    }
}
