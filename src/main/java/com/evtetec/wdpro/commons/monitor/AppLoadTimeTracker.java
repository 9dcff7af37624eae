package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Measures the app load time and reports it once as an analytics event.
 */
@Singleton
public class AppLoadTimeTracker {

    /**
     * Reports the load time only once per instance, even when reportLoadTime is called again.
     */
    private AtomicBoolean analyticsSent = new AtomicBoolean(false);
    /**
     * Zero until startTimer runs; reporting before then yields the time since the epoch.
     */
    private long start;

    private final AnalyticsHelper analyticsHelper;

    /**
     * Initializes analyticHelper.
     */
    @Inject
    public AppLoadTimeTracker(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * Gives time elapsed.
     *
     * @return elapse time
     */
    private long elapsedMillis() {
        return System.currentTimeMillis() - start;
    }

    /**
     * Starts the timer.
     */
    public void startTimer() {
        start = System.currentTimeMillis();
    }

    /**
     * Sends loading of app as analytic event.
     */
    public void reportLoadTime() {
        if (!analyticsSent.getAndSet(true)) {
            // Seconds with three decimals, e.g. 2345 ms gives 2.345.
            String loadTime = String.format(Locale.US, "%.3f", (elapsedMillis() / 1000.0F));
            Map<String, String> analyticsParamsMap = analyticsHelper.getDefaultParams();
            analyticsParamsMap.put("app.loadtime", loadTime);
            analyticsHelper.trackEvent("App Load Time", analyticsParamsMap);
        }
    }
}
