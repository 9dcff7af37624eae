/*
 * Picks which of two hosts, default or alternative, the app should use, and announces the choice
 * as a URL on a sticky event bus. When the saved geocoder country code is in a fixed set, the
 * alternative is chosen at once with no network test. Otherwise two threads race a form-encoded
 * token request against each host's latency-test URL. The first success records its host in the
 * environment wrapper and posts its URL, and if both fail the default URL is posted. The instance
 * lock guards the failure counter and the bus field, which is cleared after one post.
 */
package com.evtetec.wdpro.hkdl.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.commons.monitor.GeoCoderTask;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.google.common.collect.ImmutableSet;
import com.squareup.otto.StickyEventBus;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class DynamicHostConfigurator {

    /**
     * Holds both the two-letter and three-letter forms of the code, so either saved format counts
     * as a match.
     */
    private static ImmutableSet<String> CHINA_COUNTRY_CODES = ImmutableSet.of("CN", "CHN");

    /**
     * Not final because it is set to null after the first post; a null field marks the decision as
     * already announced, so later results are dropped.
     */
    private StickyEventBus eventBus;
    private final HttpApiClient httpApiClient;
    private final HKDLEnvironmentWrapper environmentWrapper;
    private final Context context;
    private int errorCount;

    @Inject
    public DynamicHostConfigurator(final StickyEventBus eventBus,
                                   final HttpApiClient httpApiClient,
                                   final HKDLEnvironmentWrapper environmentWrapper,
                                   final Context context) {
        this.eventBus = eventBus;
        this.httpApiClient = httpApiClient;
        this.environmentWrapper = environmentWrapper;
        this.context = context;
    }

    public void start() {
        if (isUserInChina()) {
            environmentWrapper.setUseAlternative(true);
            postToBus(environmentWrapper.getAlternativeLatencyTestURL());
        } else {
            (new Request(environmentWrapper.getDefaultLatencyTestURL(), environmentWrapper.getDefaultAuthzClientId())).start();
            (new Request(environmentWrapper.getAlternativeLatencyTestURL(), environmentWrapper.getAlternativeAuthzClientId())).start();
        }
    }

    private boolean isUserInChina() {
        String geoCountryCode = GeoCoderTask.getSavedGeocoderCountryCode(context);

        return CHINA_COUNTRY_CODES.contains(geoCountryCode);
    }

    /**
     * Runs the post on the main looper, so the bus receives it on the main thread even when called
     * from a probe thread.
     */
    private void postToBus(final URL url) {
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (DynamicHostConfigurator.this) {
                            // Only the first result is posted; later ones are ignored.
                            if(eventBus != null) {
                                eventBus.post(url);
                                eventBus = null;
                            }
                        }
                    }
                });
    }

    private class Request extends Thread {

        private URL url;
        private String clientId;

        public Request(final URL url, final String clientId) {
            this.url = url;
            this.clientId = clientId;
        }

        @Override
        public void run() {
            String body = "grant_type=assertion&assertion_type=public&client_id=" + clientId;
            try {
                // Blocks this thread for at most two seconds; a timeout or any other error lands
                // in the catch block and counts as a failure.
                httpApiClient.post(url.toExternalForm(), JSONObject.class)
                        .withBody(body)
                        .setUrlEncodedContentType()
                        .executeAsync()
                        .get(2, TimeUnit.SECONDS);

                // Example: the default replies at 300 ms and calls setUseAlternative(false), which
                // fixes DEFAULT. The alternative's reply at 500 ms then calls
                // setUseAlternative(true), which the wrapper ignores, and its post finds the bus
                // already null.
                environmentWrapper.setUseAlternative(url.equals(environmentWrapper.getAlternativeLatencyTestURL()));
                postToBus(url);
            } catch (Exception e) {
                // Fall back to the default host when both requests fail.
                final int failures;
                synchronized (DynamicHostConfigurator.this) {
                    failures = ++errorCount;
                }
                // A count of exactly two means neither probe succeeded; one success plus one
                // failure leaves the count at 1 and posts nothing here.
                if(failures == 2) {
                    postToBus(environmentWrapper.getDefaultLatencyTestURL());
                }
            }
        }
    }
}
