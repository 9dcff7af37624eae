/*
 * Sends GET requests through an OkHttp client whose cookie jar attaches one cookie built from the
 * values given to init. The constructor replaces the default client with one having a 60-second
 * connect timeout and that jar; doGetRequest builds the request, passes it through New Relic
 * instrumentation and enqueues it.
 */
package com.evtetec.hkdlreservation.helper;

import android.webkit.WebViewClient;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@Instrumented
public class ReservationWebViewClientHelper extends WebViewClient {

    OkHttpClient client = new OkHttpClient();

    /**
     * Set by init; while any of the three is null no cookie is sent.
     */
    String cookiesName, cookiesValue, cookiesDomain;

    /**
     * Builds a cookie for path / on the given domain with httpOnly and secure set, or returns null
     * when any part is unset.
     */
    private Cookie createNonPersistentCookie() {
        if (cookiesDomain != null && cookiesName != null && cookiesValue != null) {
            Cookie cookie = new Cookie.Builder()
                    .domain(cookiesDomain)
                    .path("/")
                    .name(cookiesName)
                    .value(cookiesValue)
                    .httpOnly()
                    .secure()
                    .build();
            return cookie;
        }
        return null;
    }

    public ReservationWebViewClientHelper() {
        // The jar discards response cookies, so nothing the server sets is kept; each request
        // carries only the init-supplied cookie.
        CookieJar cookieJar = new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>(1);
                // Each call builds a new cookie from the current fields; the list stays empty
                // until init has supplied all three values.
                if (createNonPersistentCookie() != null) {
                    cookies.add(createNonPersistentCookie());
                }
                return cookies;
            }
        };
        // newBuilder keeps the original client's connection pool and dispatcher while adding the
        // jar and a 60,000 ms connect timeout.
        client = client.newBuilder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * Returns the enqueued call so the caller can cancel it; the callback runs on an OkHttp worker
     * thread, not the UI thread.
     */
    public Call doGetRequest(String url, Callback callback) {

        Request request = OkHttp3Instrumentation.build(new Request.Builder().url(url).addHeader("Accept-Language", "en-US"));

        Call call = OkHttp3Instrumentation.newCall(client, request);
        call.enqueue(callback);
        return call;
    }

    /**
     * The jar reads these fields at request time, so calling init again changes the cookie for
     * later requests without rebuilding the client.
     */
    public void init(String cookiesDomain, String cookiesName, String cookiesValue) {
        this.cookiesDomain = cookiesDomain;
        this.cookiesName = cookiesName;
        this.cookiesValue = cookiesValue;
    }



}
