package com.evtetec.wdpro.analytics;

import java.util.Map;

/**
 * Told of every action and state that the analytics helper tracks, with its context data.
 */
public interface AnalyticsListener {

    void onTrackAction(String actionName, Map<String, Object> context);

    void onTrackState(String stateName, Map<String, Object> context);
}
