/*
 * Wraps AnalyticsHelper to send page views and user actions, merging caller data into the
 * parameter maps. Page calls always start from defaultParams(). Action calls start from
 * defaultParams() only in the two-argument form, and from an empty HashMap when context data is
 * given. In both action forms, a non-null category is stored under the key link.category.
 */
package com.evtetec.hkdlcore.analytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public class AnalyticsTracker {

    String TAG = AnalyticsTracker.class.getSimpleName();

    private final AnalyticsHelper analyticsHelper;


    public void trackPage(final String pageName) {
        // getClass() reports the runtime class, so a subclass of this tracker sends its own simple
        // name rather than AnalyticsTracker.
        analyticsHelper.sendPage(pageName, getClass().getSimpleName(), analyticsHelper.defaultParams());
    }

    public void trackPage(final String pageName, final Map<String, String> contextData) {
        Map<String, String> defaultParams = analyticsHelper.defaultParams();
        // contextData is applied after the defaults, so any key it shares with them replaces the
        // default value.
        defaultParams.putAll(contextData);

        analyticsHelper.sendPage(pageName, getClass().getSimpleName(), defaultParams);
    }

    public void trackAction(String category, String action, Map<String, String> contextData) {
        Map<String, String> newAction = new HashMap<>();
        if (category != null) {
            newAction.put("link.category", category);
        }
        // This runs after the category is set, so a link.category key in contextData replaces the
        // category argument. A null contextData makes HashMap.putAll throw NullPointerException.
        newAction.putAll(contextData);
        analyticsHelper.sendAction(action, newAction);
    }

    public void trackAction(String category, String action) {
        // Unlike the three-argument form, this one includes the helper's default params alongside
        // the category.
        Map<String, String> defaultParams= analyticsHelper.defaultParams();
        if (category != null) {
            defaultParams.put("link.category", category);
        }
        analyticsHelper.sendAction(action, defaultParams);
    }

    // Constructor
    @Inject
    public AnalyticsTracker(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }
}
