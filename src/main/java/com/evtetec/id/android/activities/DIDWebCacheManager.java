/*
 * Stores one saved page body and one map of response headers per lightbox URL in a private
 * SharedPreferences file. Each key is a fixed prefix plus the lightBoxUrl given at construction,
 * so instances built with different URLs share the file but keep separate entries. Headers are
 * stored as a JSON object string through Gson, and every write uses apply().
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

@DIDInternalElement
@Instrumented
public class DIDWebCacheManager {

    private static final String TAG = "DIDWebCacheManager";
    /**
     * This is 5 * 1024 * 1024 bytes; DIDWebView uses it as the WebView app cache limit below API
     * 18.
     */
    public static final long CACHE_MAX_SIZE = 5242880L; //5Mb

    private static final String DID_CACHE_DIR = "DISNEYID_CACHE_DIR";
    private static final String EXISTING_PAGE_DATA_KEY = "EXISTING_PAGE_DATA_";
    private static final String EXISTING_HEADER_KEY = "EXISTING_HEADER_";

    protected DIDWebCacheManager(Context context, String lightBoxUrl) {
        this.preferences = context.getSharedPreferences(DID_CACHE_DIR, Context.MODE_PRIVATE);
        this.lightBoxUrl = lightBoxUrl;
    }

    private SharedPreferences preferences;
    private String lightBoxUrl;

    /**
     * Removes every key in the shared file, including entries stored under other lightbox URLs,
     * not just this instance's.
     */
    protected void clearCache() {
        preferences.edit().clear().apply();
    }

    /**
     * Returns null when no page has been saved for this URL.
     */
    protected String getExistingPageData() {
        return preferences.getString(EXISTING_PAGE_DATA_KEY + lightBoxUrl, null);
    }

    protected void saveExistingPageData(String pageData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EXISTING_PAGE_DATA_KEY + lightBoxUrl, pageData);
        editor.apply();
    }

    /**
     * Returns an empty map both when nothing is stored and when the stored text cannot be parsed,
     * logging the parse failure; e.g. a stored {"a":"b"} yields a map with key a and value b.
     */
    protected Map<String, String> getExistingHeaders() {
        String headers = preferences.getString(EXISTING_HEADER_KEY + lightBoxUrl, null);

        if (headers != null) {
            try {
                Map<String, String> headerMap = GsonInstrumentation.fromJson(new Gson(), headers, Map.class);
                return headerMap;
            } catch (Exception e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return new HashMap<String, String>();
    }

    protected void saveExistingHeader(Map<String, String> existingHeaders) {
        String headerString = GsonInstrumentation.toJson(new Gson(), existingHeaders);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EXISTING_HEADER_KEY + lightBoxUrl, headerString);
        editor.apply();
    }
}
