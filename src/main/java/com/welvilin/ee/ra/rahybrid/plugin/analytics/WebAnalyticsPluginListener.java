/*
 * The plugin passes itself, the "name" string or null, and the parsed "data" map, empty when
 * absent.
 */
package com.welvilin.ee.ra.rahybrid.plugin.analytics;

import java.util.Map;

/**
 * Receives the page's analytics calls.
 */
public interface WebAnalyticsPluginListener {
    void onReceivedTrackStateData(WebAnalyticsPlugin plugin, String pageName, Map<String, Object> data);

    void onReceivedTrackActionData(WebAnalyticsPlugin plugin, String actionName, Map<String, Object> data);
}
