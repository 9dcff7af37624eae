package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import java.util.Map;

/**
 * The timed-action methods have empty defaults, so those calls do nothing unless an implementation
 * overrides them.
 */
public interface AnalyticsHelper {

  void init(Application application);

  void trackAction(String actionName, Map<String, String> contextData);

  void trackAction(AnalyticsModel analyticsModel);

  /**
   * These varargs overloads take context entries in place of a map.
   */
  void trackAction(String actionName, Map.Entry<String, String>... contextDataEntries);

  void trackStateWithSTEM(String state, String subtState, Map<String, String> contextData);

  void trackStateWithSTEM(String state, String subtState, Map.Entry<String, String>... contextDataEntries);

  void trackLocation(Location location, Map<String, String> contextData);

  void lifecycleStart(Application application);

  void lifecyclePause();

  void sendQueuedHits();

  void addPendingTrackAction(String action, Map.Entry<String, String>... contextDataEntries);

  void sendPendingTrackActions();

  void addToDefaultContext(String key, String value);

  Map<String, String> getDefaultContext();

  /**
   * Track timed action
   */
  default void trackTimedActionStart(final String action, final Map<String, Object> contextData) {

  }

  /**
   * Send cancel/success for timed action
   */
  default void trackTimedActionEnd(final String action) {

  }
}
