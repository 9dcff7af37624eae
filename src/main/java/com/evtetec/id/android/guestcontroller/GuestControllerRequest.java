/*
 * Sends one JSON call to the guest controller through Volley and turns the answer body into a
 * GuestControllerResponse. The constructor fixes the headers, the body and a single 30 s attempt.
 * Volley then calls getHeaders and getBody while sending, parseNetworkResponse on a success status
 * or parseNetworkError on a failure, and finally deliverResponse. A failed call that got an HTTP
 * answer reaches the error listener as a GuestControllerError holding the parsed answer.
 */
package com.evtetec.id.android.guestcontroller;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One JSON call to the guest controller. The answer is parsed into the response class; an HTTP
 * failure with an answer becomes a GuestControllerError carrying it. Calls that need the app's api
 * key send the stored one.
 */
@DIDInternalElement
public class GuestControllerRequest<T extends GuestControllerResponse> extends Request<T> {
    /**
     * Socket timeout in milliseconds for the call's only attempt.
     */
    private static final int TIMEOUT_MS = 30000;

    private final Context context;
    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final String body;
    private final boolean sendApiKey;
    private final Response.Listener<T> listener;

    public GuestControllerRequest(Context context, int method, String url, Class<T> responseClass, Map<String, String> headers,
            String body, boolean sendApiKey, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.context = context;
        this.responseClass = responseClass;
        // A null header map becomes an empty one, so getHeaders can copy it without a check.
        this.headers = headers == null ? new HashMap<String, String>() : headers;
        this.body = body;
        this.sendApiKey = sendApiKey;
        this.listener = listener;
        // Zero retries: a timeout fails the call after one 30 s attempt rather than sending it
        // again.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        // No answer is cached, so each call reaches the server.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Works on a copy, so the added Authorization and User-Agent entries never land in the
        // caller's map.
        Map<String, String> all = new HashMap<>(headers);
        if (sendApiKey) {
            // The key is read when the call is sent, not when it is built; with no stored key the
            // header is left out.
            String apiKey = new GuestController(context).getStoredAPIKeyForGuestController(context);
            if (apiKey != null) {
                all.put("Authorization", "APIKEY " + apiKey);
            }
        }
        String userAgent = VolleyManager.getUserAgent();
        // A User-Agent the caller set wins over the shared one.
        if (userAgent != null && !all.containsKey("User-Agent")) {
            all.put("User-Agent", userAgent);
        }
        return all;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends no body; otherwise the text is encoded as UTF-8, matching the declared
        // content type.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // A missing or empty body parses as an empty object, so an answer without content
            // still succeeds.
            JSONObject json = networkResponse.data == null || networkResponse.data.length == 0
                    ? new JSONObject() : DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse);
            // The base response is cast to T; if T is a subclass the cast throws, and the call
            // fails with a ParseError instead of crashing.
            return Response.success(responseClass.cast(new GuestControllerResponse(networkResponse.statusCode, networkResponse.headers, json)),
                    HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (ClassCastException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        // With no HTTP answer, such as a timeout or no connection, the Volley error passes through
        // unchanged.
        if (networkResponse == null) {
            return volleyError;
        }
        JSONObject json = DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse);
        // The failed answer is parsed like a success, so callers can read its codes through
        // GuestControllerError.getMessage.
        return new GuestControllerError(volleyError, new GuestControllerResponse(networkResponse.statusCode, networkResponse.headers, json));
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
