package com.evtetec.hkdlprofile.analytics;

import shared.core.analytics.helper.AnalyticsHelper;

import java.util.Map;

public class AnalyticsTracker {


    private final AnalyticsHelper analyticsHelper;
    String TAG = AnalyticsTracker.class.getSimpleName();

    private static final String LAT = "lat";
    private static final String LON = "long";

    public AnalyticsTracker(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * The sub-section is both the map key and the first argument to c, and the page name is that
     * key's value.
     */
    public void trackAction(String subSection, String pageName) {

        Map<String, String> extras = analyticsHelper.m();
        extras.put(subSection, pageName);
        analyticsHelper.c(subSection, extras);
    }

    public void trackPage(String pageName) {

        analyticsHelper.b(pageName, getClass().getSimpleName(), analyticsHelper.m());
    }

    /**
     * Entries from extraMap are added on top of the map from m, so a key present in both takes
     * extraMap's value.
     */
    public void trackPage(String pageName, Map<String, String> extraMap) {

        Map<String, String> extras = analyticsHelper.m();
        extras.putAll(extraMap);
        analyticsHelper.c(pageName, extras);
    }

}
