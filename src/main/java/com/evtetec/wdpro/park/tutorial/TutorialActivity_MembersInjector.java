/*
 * Assigns dependencies straight into TutorialActivity's fields after the activity exists, with one
 * static setter per field. The setters do not depend on each other, so they may be called in any
 * order.
 */
package com.evtetec.wdpro.park.tutorial;

import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;

public final class TutorialActivity_MembersInjector {
  /**
   * Each setter only assigns the given value. It does no null check and overwrites any earlier
   * value, so passing null leaves the field null.
   */
  public static void injectFinderConfiguration(TutorialActivity instance,
      FinderConfiguration finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }

  public static void injectTimeTracker(TutorialActivity instance,
      AnalyticsTimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectPerformanceTrackingUtil(TutorialActivity instance,
      PerformanceTrackingUtil performanceTrackingUtil) {
    instance.performanceTrackingUtil = performanceTrackingUtil;
  }

  public static void injectTutorialUtils(TutorialActivity instance,
      TutorialUtils tutorialUtils) {
    instance.tutorialUtils = tutorialUtils;
  }

  public static void injectAnalyticsUtil(TutorialActivity instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
