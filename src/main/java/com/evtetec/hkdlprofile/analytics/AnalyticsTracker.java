package com.evtetec.hkdlprofile.analytics;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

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
     * The sub-section is both the map key and the first argument to trackAction, and the page name is that
     * key's value.
     */
    public void trackAction(String subSection, String pageName) {

        Map<String, String> extras = analyticsHelper.getDefaultParams();
        extras.put(subSection, pageName);
        analyticsHelper.trackAction(subSection, extras);
    }

    public void trackPage(String pageName) {

        analyticsHelper.trackState(pageName, getClass().getSimpleName(), analyticsHelper.getDefaultParams());
    }

    /**
     * Entries from extraMap are added on top of the map from getDefaultParams, so a key present in both takes
     * extraMap's value.
     */
    public void trackPage(String pageName, Map<String, String> extraMap) {

        Map<String, String> extras = analyticsHelper.getDefaultParams();
        extras.putAll(extraMap);
        analyticsHelper.trackState(pageName, getClass().getSimpleName(), extras);
    }

}
