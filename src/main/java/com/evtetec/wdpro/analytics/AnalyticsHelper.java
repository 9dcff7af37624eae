/*
 * Abstraction over an analytics backend: implementers supply the core tracking, lifecycle,
 * queueing and default-context methods, and the default methods are aliases that forward to them.
 * Page-style calls route to trackState, and event-style calls route to trackAction. Context maps
 * of any value type are turned into string maps through toStringMap on the way. Reads of the
 * default context return a fresh copy through getDefaultParams.
 */
package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public interface AnalyticsHelper {

  void init(Application application);

  void trackAction(String actionName, Map<String, String> contextData);

  void trackAction(AnalyticsModel analyticsModel);

  /**
   * The varargs overloads take their context as entries; the entry-based trackEvent and track
   * forward their entries here unchanged.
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
  /**
   * Reports a page (state) view with the class that shows it.
   */
  void trackState(String state, String callingClass, Map<String, ?> contextData);

  void trackLifetimeValueIncrease(BigDecimal amount, Map<String, Object> contextData);

  void trackReachability(Location location, Map<String, String> contextData);

  void trackAppReload();

  void setAdobeEdgeEnabled(boolean enabled);

  /**
   * trackPage, sendPage, logState and trackVideoState pass their arguments unchanged to
   * trackState, so an implementation's trackState decides how all four behave.
   */
  default void trackPage(String page, String callingClass, Map<String, ?> contextData) {
    trackState(page, callingClass, contextData);
  }

  default void sendPage(String page, String callingClass, Map<String, ?> contextData) {
    trackState(page, callingClass, contextData);
  }

  default void logState(String state, String callingClass, Map<String, ?> contextData) {
    trackState(state, callingClass, contextData);
  }

  default void trackVideoState(String state, String callingClass, Map<String, ?> contextData) {
    trackState(state, callingClass, contextData);
  }

  /**
   * The varargs entries are first gathered into a map by entriesToMap, where a repeated key keeps
   * its last value.
   */
  default void genericTrackPage(String page, String callingClass, Map.Entry<String, String>... contextDataEntries) {
    trackState(page, callingClass, entriesToMap(contextDataEntries));
  }

  /**
   * Before reaching trackAction, values of any type are turned into text and null values are
   * dropped. The entry-based overloads skip this step and forward their entries as given.
   */
  default void trackEvent(String action, Map<String, ?> contextData) {
    trackAction(action, toStringMap(contextData));
  }

  default void trackEvent(String action, Map.Entry<String, String>... contextDataEntries) {
    trackAction(action, contextDataEntries);
  }

  /**
   * The calling class is not part of an action report.
   */
  default void trackEvent(String action, String callingClass, Map<String, Object> contextData) {
    trackAction(action, toStringMap(contextData));
  }

  default void track(String action, Map<String, ?> contextData) {
    trackAction(action, toStringMap(contextData));
  }

  default void track(String action, Map.Entry<String, String>... contextDataEntries) {
    trackAction(action, contextDataEntries);
  }

  default void logAction(String action, Map<String, ?> contextData) {
    trackAction(action, toStringMap(contextData));
  }

  default void sendAction(String action, Map<String, ?> contextData) {
    trackAction(action, toStringMap(contextData));
  }

  default void trackVideoAction(String action, Map<String, ?> contextData) {
    trackAction(action, toStringMap(contextData));
  }

  /**
   * setLocation, initialize, setApplication, pauseLifecycle, flush and the two context setters
   * below are plain renames, each forwarding to one core method.
   */
  default void setLocation(Location location, Map<String, String> contextData) {
    trackLocation(location, contextData);
  }

  default void initialize(Application application) {
    init(application);
  }

  default void setApplication(Application application) {
    init(application);
  }

  default void pauseLifecycle() {
    lifecyclePause();
  }

  default void flush() {
    sendQueuedHits();
  }

  default void putContextValue(String key, String value) {
    addToDefaultContext(key, value);
  }

  default void setContextValue(String key, String value) {
    addToDefaultContext(key, value);
  }

  /**
   * A copy of the default context that the caller may change.
   */
  default Map<String, String> getDefaultParams() {
    // Each call builds a new HashMap, so two callers never share a map. createAnalyticsMap,
    // getParams and defaultParams return the same kind of copy.
    return new HashMap<>(getDefaultContext());
  }

  default Map<String, String> defaultParams() {
    return getDefaultParams();
  }

  default Map<String, String> getParams() {
    return getDefaultParams();
  }

  default Map<String, String> createAnalyticsMap() {
    return getDefaultParams();
  }

  /**
   * Context values are sent as text; null values are left out.
   */
  static Map<String, String> toStringMap(Map<String, ?> contextData) {
    // For example, {count=3, note=null} gives {count="3"}, and a null contextData gives an empty
    // map rather than null.
    Map<String, String> map = new HashMap<>();
    if (contextData != null) {
      for (Map.Entry<String, ?> entry : contextData.entrySet()) {
        if (entry.getValue() != null) {
          map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
      }
    }
    return map;
  }

  static Map<String, String> entriesToMap(Map.Entry<String, String>... contextDataEntries) {
    Map<String, String> map = new HashMap<>();
    // A call with no entries yields an empty map. Keys and values are copied as given, nulls
    // included.
    for (Map.Entry<String, String> entry : contextDataEntries) {
      map.put(entry.getKey(), entry.getValue());
    }
    return map;
  }
}
