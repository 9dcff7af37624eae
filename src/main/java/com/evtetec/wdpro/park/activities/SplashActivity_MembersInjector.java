/*
 * Fills the six dependency fields of a SplashActivity by direct assignment, one static method
 * each, callable in any order. Two arrive wrapped in Lazy, so the AnalyticsTimeTracker and the
 * FinderNavigationEntriesProvider are not built until the activity first calls get() on them.
 */
package com.evtetec.wdpro.park.activities;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.deeplink.MainDeepLinkHandler;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;

import dagger.Lazy;

public final class SplashActivity_MembersInjector  {
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Keeps the Lazy wrapper, not a tracker. Repeated get() calls on it return one shared instance.
   */
  public static void injectTimeTracker(SplashActivity instance,
      Lazy<AnalyticsTimeTracker> timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectFinderNavigationEntriesProvider(SplashActivity instance,
      Lazy<FinderNavigationEntriesProvider> finderNavigationEntriesProvider) {
    instance.finderNavigationEntriesProvider = finderNavigationEntriesProvider;
  }

  public static void injectSplashAnimationHelper(SplashActivity instance,
      SplashAnimationHelper splashAnimationHelper) {
    instance.splashAnimationHelper = splashAnimationHelper;
  }

  /**
   * Unlike the two Lazy fields, the deep link handler is passed in already built.
   */
  public static void injectMainDeepLinkHandler(SplashActivity instance,
      MainDeepLinkHandler mainDeepLinkHandler) {
    instance.mainDeepLinkHandler = mainDeepLinkHandler;
  }

  public static void injectAnalyticsUtil(SplashActivity instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
