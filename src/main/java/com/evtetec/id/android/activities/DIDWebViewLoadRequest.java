/*
 * Volley GET request that loads page HTML and makes the load conditional: ETag and Last-Modified
 * values from an earlier response are sent back as If-None-Match and If-Modified-Since. getHeaders
 * and getBodyContentType go through the invocation-count aspect, which gets a closure whose run
 * method calls the static Impl methods with this request and a join point built from static parts
 * prepared at class load. Volley then calls parseNetworkResponse, and its result reaches the
 * listener through deliverResponse.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * WebView load volley request
 * 
 * Performs a load request and has special handling to
 * dynamically add If-Modified-Since and If-None-Match
 * 
 */
@DIDInternalElement
class DIDWebViewLoadRequest extends Request<DIDWebViewLoadResponse> {
    private static final String TAG = DIDWebViewLoadRequest.class.getSimpleName();

	private static final String LAST_MODIFIED_KEY = "Last-Modified";
	private static final String ETAG_KEY = "ETag";
	
	protected static final String IF_MODIFIED_SINCE_HEADER_KEY = "If-Modified-Since";
	protected static final String IF_NONE_MATCH_HEADER_KEY = "If-None-Match";
	
	private Response.Listener<DIDWebViewLoadResponse> listener;
	/**
	 * Case-insensitive ordering lets the ETag and Last-Modified lookups match however the server
	 * capitalised them, so a stored key "etag" still produces If-None-Match.
	 */
	private Map<String, String> existingHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
	
	protected DIDWebViewLoadRequest(String url, Map<String, String> headers, Response.Listener<DIDWebViewLoadResponse> listener, Response.ErrorListener errorListener) {
		// 0 is the GET request method
		super(0, url, errorListener);
		
		// Entries are copied into the case-insensitive map; if the caller's map holds two keys
		// differing only in case, the one put last wins.
		existingHeaders.putAll(headers);

		this.listener = listener;
	}
	
	/**
	 * Add If-Modified-Since and If-None-Match headers if they exist
	 * in the previous response headers
	 */
	@DIDInternalElement
	@Override
	public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        try {
            // A fresh join point is built on every call, pairing the static description of
            // getHeaders with this instance as both this and target.
            JoinPoint joinPoint = Factory.makeJP(getHeadersJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The aspect decides when to invoke the closure; the closure's run forwards to
            // getHeadersImpl, and that Map is what comes back here.
            return (Map) aspect.weaveJoinPoint(new DIDWebViewLoadRequest$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the impl, AuthFailureError included, propagates
            // unchanged.
            throw rethrow(thrown);
        }
	}

    /**
     * Builds a new map holding only the conditional headers, and no other stored header is sent.
     * With a stored ETag of "abc" and no Last-Modified, the result is just If-None-Match: abc;
     * with neither, it is empty.
     */
    static final Map getHeadersImpl(DIDWebViewLoadRequest didWebViewLoadRequest, JoinPoint joinPoint) {
        Map headers = new HashMap();
            
            if(didWebViewLoadRequest.existingHeaders.get(ETAG_KEY) != null) {
                headers.put(IF_NONE_MATCH_HEADER_KEY, didWebViewLoadRequest.existingHeaders.get(ETAG_KEY));
            }
            if(didWebViewLoadRequest.existingHeaders.get(LAST_MODIFIED_KEY) != null) {
                headers.put(IF_MODIFIED_SINCE_HEADER_KEY, didWebViewLoadRequest.existingHeaders.get(LAST_MODIFIED_KEY));
            }
            
            return headers;
    }
	
	/**
	 * Set the body content type
	 * 
	 * @return text/html
	 */
	@DIDInternalElement
	@Override
	public String getBodyContentType() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getBodyContentTypeJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDWebViewLoadRequest$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
	}
	
    static final String getBodyContentTypeImpl(DIDWebViewLoadRequest didWebViewLoadRequest, JoinPoint joinPoint) {
        return "text/html";
    }

	/**
     * Parse the network response into a DIDWebViewLoadResponse
     * 
     * @param response may not be null
     */
	@Override
	protected Response<DIDWebViewLoadResponse> parseNetworkResponse(final NetworkResponse response) {
		// Volley sets notModified for a 304 reply, in which case there is no new body to decode.
		final boolean isModified = !response.notModified;
		String body = null;
		
		// Only a modified response is decoded; an unmodified one is passed on with a null payload
		// and isModified false.
		if(isModified) {
			try {
                // The charset comes from the Content-Type header; Volley's parser falls back to
                // ISO-8859-1 when none is given.
                String charset = HttpHeaderParser.parseCharset(response.headers);
                body = new String(response.data, charset);
			} catch (UnsupportedEncodingException e) {
				// An unsupported charset name falls back to decoding with the platform default
				// charset.
				body = new String(response.data);
				DIDLogger.logException(TAG, e);
			} catch (NullPointerException e) {
                // Here the body stays null while the response is still reported as modified.
                DIDLogger.logException(TAG, e);
			}
		}
		
		// The null cache entry means Volley stores nothing for this response in its own cache.
		return Response.success(new DIDWebViewLoadResponse(
				response.headers,
				body,
				isModified),
				null);
	}
	
	@Override
	protected void deliverResponse(DIDWebViewLoadResponse response) {
		// Hands the parsed result to the listener given at construction.
		listener.onResponse(response);
	}
	
	/* *********************************************************************
	 * AspectJ Methods 
	 * *********************************************************************/

    static {
        // Runs at class load, before any instance exists, so both static parts are ready before a
        // join point is built. The fields below have no initialisers, so they do not reset the
        // values assigned here.
        createJoinPoints();
    }

    private static JoinPoint.StaticPart getHeadersJoinPoint;
    private static JoinPoint.StaticPart getBodyContentTypeJoinPoint;

    private static void createJoinPoints() {
        Factory factory = new Factory("DIDWebViewLoadRequest.java", DIDWebViewLoadRequest.class);

        getHeadersJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "getHeaders",
                                "com.evtetec.id.android.activities.DIDWebViewLoadRequest", "",
                                "", "com.android.volley.AuthFailureError",
                                "java.util.Map"), 73);
        getBodyContentTypeJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "getBodyContentType",
                                "com.evtetec.id.android.activities.DIDWebViewLoadRequest", "",
                                "", "", "java.lang.String"), 87);

    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
