package com.evtetec.id.android.siteconfigandl10nprovider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A site-config answer: its headers (the validators stored for the next request), the parsed body
 * and whether it changed (false for 304 Not Modified). A body that is no JSON object reads as null.
 */
class SiteConfigProviderResponse {
    private final Map<String, String> responseHeaders;
    private final String body;
    private final boolean modified;

    SiteConfigProviderResponse(Map<String, String> responseHeaders, String body, boolean modified) {
        this.responseHeaders = responseHeaders;
        this.body = body;
        this.modified = modified;
    }

    Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    JSONObject getResponse() {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }

    boolean isModified() {
        return modified;
    }
}
