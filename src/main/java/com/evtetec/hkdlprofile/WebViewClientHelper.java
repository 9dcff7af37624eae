package com.evtetec.hkdlprofile;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends GET requests outside the web view with the signed-in guest's session cookie, as the web
 * view would send it to the profile domain.
 */
public class WebViewClientHelper {

    private final OkHttpClient client = new OkHttpClient();
    private String domain;
    private String cookieName;
    private String cookieValue;

    /** The domain the cookie belongs to, its name and its value (empty when signed out). */
    public void init(String domain, String cookieName, String cookieValue) {
        this.domain = domain;
        this.cookieName = cookieName;
        this.cookieValue = cookieValue;
    }

    public void doGetRequest(String url, Callback callback) {
        doGetRequest(url, null, callback);
    }

    /** The language goes in Accept-Language; the cookie only to URLs of the helper's domain. */
    public void doGetRequest(String url, String language, Callback callback) {
        Request.Builder request = new Request.Builder().url(url).get();
        if (language != null && !language.isEmpty()) {
            request.header("Accept-Language", language);
        }
        if (cookieValue != null && !cookieValue.isEmpty() && domain != null && url.contains(domain)) {
            request.header("Cookie", cookieName + "=" + cookieValue);
        }
        client.newCall(request.build()).enqueue(callback);
    }
}
