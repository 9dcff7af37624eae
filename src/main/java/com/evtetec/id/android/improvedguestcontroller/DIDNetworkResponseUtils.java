/*
 * Turns the body of a Volley NetworkResponse into a JSONObject for the Guest Controller error
 * parsing in this package. The public silent method builds an AspectJ join point and hands a
 * closure to the invocation count aspect. That closure calls the body, which calls the strict
 * parser. On any failure the body logs it and returns an empty object instead.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Parses the Guest Controller error structure from the body of an error NetworkResponse.
 */
@DIDInternalElement()
public class DIDNetworkResponseUtils {
    private static final String DEFAULT_JSON_CHARSET = "utf-8";
    /**
     * Static join point for the silent method. ajc$preClinit sets it from the static block, before
     * any call can reach makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDNetworkResponseUtils.java", DIDNetworkResponseUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getJSONObjectFromResponseSilently",
                "com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils",
                "com.android.volley.NetworkResponse", "response", "", "org.json.JSONObject"), 29);
    }

    /**
     * Decodes the raw bytes with the charset named in the Content-Type header, or utf-8 when none
     * is given. An unknown charset name throws UnsupportedEncodingException. A body that is not a
     * JSON object, such as [] or plain text, throws JSONException.
     */
    protected static JSONObject getJSONObjectFromResponse(NetworkResponse response) throws UnsupportedEncodingException, JSONException {
        String json = new String(
                response.data,
                HttpHeaderParser.parseCharset(response.headers, DEFAULT_JSON_CHARSET)
        );
        return new JSONObject(json);
    }

    /**
     *
     * @param response NetworkResponse
     * @return JSONObject parsed from NetworkResponse, or an empty {} if can't find/parse valid JSON.
     */
    @DIDInternalElement
    public static JSONObject getJSONObjectFromResponseSilently(NetworkResponse response){
        // The body runs through the invocation count aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, response);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // AjcClosure1 reads state by position, so this order must stay response, then join
            // point.
            Object[] state = {response, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new DIDNetworkResponseUtils$AjcClosure1(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Catching Exception also covers a null response, because reading its data field throws
     * NullPointerException. So every failure yields a fresh empty JSONObject and never null.
     */
    static final JSONObject getJSONObjectFromResponseSilentlyImpl(NetworkResponse response, JoinPoint joinPoint) {
        JSONObject jsonObject;
        try {
            jsonObject = getJSONObjectFromResponse(response);
        } catch (Exception e) {
            DIDLogger.e(DIDNetworkResponseUtils.class.getSimpleName(),"Something went wrong parsing the NetworkResponse. Does it contain valid JSON?",e);
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable, checked or
        // not, propagates unchanged. The RuntimeException return type only lets callers write
        // throw rethrow$(...).
        throw (T) thrown;
    }

}
