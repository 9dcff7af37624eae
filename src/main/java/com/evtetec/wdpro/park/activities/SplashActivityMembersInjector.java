/*
 * Static setters that write each of SplashActivity's six injected fields directly, one dependency
 * per call, which is why those fields are public. The router, timer, animation helper and tracking
 * objects are read in onCreate right after super.onCreate, so their setters must have run by then.
 */
package com.evtetec.wdpro.park.activities;

import analytics.DashboardAnalytics;
import analytics4.NotificationTracker;
import app.deeplink.DeepLinkRouter;
import app.di4.DeepLinkIntentResolver;
import com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker;
import splash.SplashAnimationHelper;

public final class SplashActivityMembersInjector {
  /**
   * Takes the Lazy wrapper itself, so setting this field does not build the timer.
   */
  public static void injectTimeTracker(SplashActivity instance,
      dagger.Lazy<AppLoadTimeTracker> timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectSplashAnimationHelper(SplashActivity instance,
      SplashAnimationHelper splashAnimationHelper) {
    instance.splashAnimationHelper = splashAnimationHelper;
  }

  /**
   * Also a Lazy wrapper; the resolver is built on the first get() during navigation.
   */
  public static void injectFinderNavigationEntriesProvider(SplashActivity instance,
      dagger.Lazy<DeepLinkIntentResolver> finderNavigationEntriesProvider) {
    instance.finderNavigationEntriesProvider = finderNavigationEntriesProvider;
  }

  public static void injectMainDeepLinkHandler(SplashActivity instance,
      DeepLinkRouter mainDeepLinkHandler) {
    instance.mainDeepLinkHandler = mainDeepLinkHandler;
  }

  public static void injectAnalyticsUtil(SplashActivity instance,
      DashboardAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectAdobeNotificationTrackingHelper(SplashActivity instance,
      NotificationTracker adobeNotificationTrackingHelper) {
    instance.adobeNotificationTrackingHelper = adobeNotificationTrackingHelper;
  }
}
