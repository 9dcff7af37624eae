/*
 * Volley request that fetches site config conditionally, turning the ETag and Date saved from an
 * earlier response into If-None-Match and If-Modified-Since headers. When the reply arrives,
 * parseNetworkResponse decodes the body only if the server reported a change. It then wraps the
 * headers, the body and a modified flag in a SiteConfigProviderResponse, which deliverResponse
 * passes to the listener.
 */
package com.evtetec.id.android.siteconfigandl10nprovider;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request object for retrieving site config - will construct the header appropriately
 */
class SiteConfigProviderRequest extends Request<SiteConfigProviderResponse> {

    private static final String TAG = SiteConfigProviderRequest.class.getSimpleName();

    private Response.Listener<SiteConfigProviderResponse> listener;

    private static final String ETAG_KEY = "ETag";
    private static final String DATE_KEY = "Date";

    private static final String IF_MODIFIED_SINCE_HEADER_KEY = "If-Modified-Since";
    private static final String IF_NONE_MATCH_HEADER_KEY = "If-None-Match";

    private static final int DEFAULT_MAX_RETRIES = 1;
    private static final int DEFAULT_TIMEOUT_MS = 4000;

    /**
     * Case-insensitive ordering lets saved keys such as "etag" or "date" still match ETAG_KEY and
     * DATE_KEY.
     */
    private Map<String, String> existingHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    SiteConfigProviderRequest(int method, String url, Response.Listener<SiteConfigProviderResponse> listener, Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, errorListener);
        // A 4000 ms timeout with one retry; Volley grows the timeout by the multiplier, so the
        // retry allows about 8000 ms.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, 1.0F));
        existingHeaders.putAll(headers);
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        if (existingHeaders.get(ETAG_KEY) != null) {
            headers.put(IF_NONE_MATCH_HEADER_KEY, existingHeaders.get(ETAG_KEY));
        }

        if (existingHeaders.get(DATE_KEY) != null) {
            headers.put(IF_MODIFIED_SINCE_HEADER_KEY, existingHeaders.get(DATE_KEY));
        }

        return headers;

    }

    @Override
    protected Response<SiteConfigProviderResponse> parseNetworkResponse(NetworkResponse networkResponse) {

        String stringBody = null;

        // On a 304 reply the body stays null and the caller falls back to its cached config.
        if (!networkResponse.notModified) {
            try {
                // parseCharset falls back to UTF-8 when Content-Type names no charset.
                stringBody = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // The charset named in the response headers is not supported; fall back to the default one.
                stringBody = new String(networkResponse.data);
                Log.wtf(TAG, "Parsing the network response failed due to unsupported encoding.", e);
            } catch(NullPointerException npe) {
                Log.wtf(TAG, "Parsing the network response failed due to a null pointer.", npe);
            }
        }

        // The modified flag is the inverse of Volley's notModified.
        SiteConfigProviderResponse response = new SiteConfigProviderResponse(networkResponse.headers, stringBody, !networkResponse.notModified);

        // A null cache entry keeps Volley from caching this response; freshness relies on the
        // conditional headers instead.
        return Response.success(response, null);
    }

    @Override
    protected void deliverResponse(SiteConfigProviderResponse response) {
        this.listener.onResponse(response);
    }
}
