/*
 * Gives the HttpUrlConnectionClientAdapter base class its HttpURLConnection objects. It opens them
 * through an OkUrlFactory built on the injected OkHttpClient.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.okhttp2.OkHttp2Instrumentation;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

public class OkHttpClientAdapter extends HttpUrlConnectionClientAdapter {

    private OkUrlFactory factory;

    @Inject
    public OkHttpClientAdapter(final OkHttpClient client) {
        super();
        // A null client stops construction at once with a NullPointerException that carries this
        // message.
        Preconditions.checkNotNull(client, "The client cannot be null");
        factory = new OkUrlFactory(client);
    }

    @Override
    protected HttpURLConnection openUrlConnection(final URL newUrl) throws IOException {
        // The instanceof test selects OkHttp2Instrumentation.open, which receives the factory and
        // the URL.
        return factory instanceof OkUrlFactory ? OkHttp2Instrumentation.open(factory, newUrl) : factory.open(newUrl);
    }
}
