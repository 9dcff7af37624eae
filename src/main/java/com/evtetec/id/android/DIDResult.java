package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

import java.util.Map;

/**
 * A successful guest-controller answer: the value read from it, its headers, HTTP status, raw
 * answer and its "data" object.
 */
@DIDInternalElement
public class DIDResult<T> {
    private final T result;
    private final Map<String, String> headers;
    private final int statusCode;
    private final JSONObject rawResponse;
    private final JSONObject data;

    /** A result read from no HTTP answer of its own (e.g. built from the cached guest). */
    public DIDResult(T result) {
        this(result, null, 0, null, null);
    }

    public DIDResult(T result, Map<String, String> headers, int statusCode, JSONObject rawResponse, JSONObject data) {
        this.result = result;
        this.headers = headers;
        this.statusCode = statusCode;
        this.rawResponse = rawResponse;
        this.data = data;
    }

    public T getResult() {
        return result;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getRawResponse() {
        return rawResponse;
    }

    public JSONObject getData() {
        return data;
    }
}
