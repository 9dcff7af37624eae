/*
 * Sets a NotificationOpenedReceiver's analyticsHelper and performanceTrackingUtil fields by direct
 * assignment, one static method per field; until each method runs, its field keeps whatever value
 * the receiver already held.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;

public final class NotificationOpenedReceiver_MembersInjector {
  public static void injectAnalyticsHelper(NotificationOpenedReceiver instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectPerformanceTrackingUtil(NotificationOpenedReceiver instance,
      PerformanceTrackingUtil performanceTrackingUtil) {
    instance.performanceTrackingUtil = performanceTrackingUtil;
  }
}
