/*
 * Fills the dependency fields of a FinderActivity, one static method per field, each a plain
 * assignment with no null check. Every method writes a separate field, so they can run in any
 * order, but the activity should use a field only after its method has run. The assignments come
 * from another class in the same package, so the FinderActivity fields must stay non-private. Some
 * fields take wrappers rather than the service itself. Lazy delays building the
 * FinderDeepLinkHandler and DBManager until the first get(), and Optional lets the
 * LocationEventListener be absent.
 */
package com.evtetec.wdpro.park.activities;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;
import com.evtetec.wdpro.park.dashboard.StartupMessages;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.deeplink.FinderDeepLinkHandler;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.tutorial.TutorialUtils;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.park.util.LocationEventListener;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils;
import com.google.common.base.Optional;

import dagger.Lazy;

public final class FinderActivity_MembersInjector  {
  public static void injectParkAppConfiguration(FinderActivity instance,
      ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

  public static void injectFinderConfiguration(FinderActivity instance,
      FinderConfiguration finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }

  public static void injectVendomatic(FinderActivity instance, Vendomatic vendomatic) {
    instance.vendomatic = vendomatic;
  }

  public static void injectGooglePlayServicesChecker(FinderActivity instance,
      GooglePlayServicesChecker googlePlayServicesChecker) {
    instance.googlePlayServicesChecker = googlePlayServicesChecker;
  }

  public static void injectSplashAnimationHelper(FinderActivity instance,
      SplashAnimationHelper splashAnimationHelper) {
    instance.splashAnimationHelper = splashAnimationHelper;
  }

  public static void injectAnalyticsTimeTracker(FinderActivity instance,
      AnalyticsTimeTracker analyticsTimeTracker) {
    instance.analyticsTimeTracker = analyticsTimeTracker;
  }

  /**
   * Stores the Lazy wrapper itself. The FinderDeepLinkHandler is created only when the activity
   * calls get() on it, and dagger.Lazy returns that same instance on later calls.
   */
  public static void injectFinderDeepLinkHandler(FinderActivity instance,
      Lazy<FinderDeepLinkHandler> finderDeepLinkHandler) {
    instance.finderDeepLinkHandler = finderDeepLinkHandler;
  }

  public static void injectPerformanceTrackingUtil(FinderActivity instance,
      PerformanceTrackingUtil performanceTrackingUtil) {
    instance.performanceTrackingUtil = performanceTrackingUtil;
  }

  public static void injectStartupMessages(FinderActivity instance,
      StartupMessages startupMessages) {
    instance.startupMessages = startupMessages;
  }

  public static void injectTutorialUtils(FinderActivity instance, TutorialUtils tutorialUtils) {
    instance.tutorialUtils = tutorialUtils;
  }

  /**
   * DBManager is deferred the same way, so injection does not build the database manager unless
   * the activity asks for it.
   */
  public static void injectDbManager(FinderActivity instance, Lazy<DBManager> dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectDeepLinkDispatcher(FinderActivity instance,
      DeepLinkDispatcher deepLinkDispatcher) {
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }

  public static void injectLocationMonitor(FinderActivity instance,
      LocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  /**
   * Only the factory is stored here. This assignment creates no view model.
   */
  public static void injectViewModelProviderFactory(FinderActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  /**
   * A Guava Optional may be absent, so the activity needs isPresent() before calling get(), which
   * throws when nothing is present.
   */
  public static void injectLocationEventListener(FinderActivity instance,
      Optional<LocationEventListener> locationEventListener) {
    instance.locationEventListener = locationEventListener;
  }

  public static void injectParkWorkManagerUtils(FinderActivity instance,
      ParkWorkManagerUtils parkWorkManagerUtils) {
    instance.parkWorkManagerUtils = parkWorkManagerUtils;
  }

  public static void injectDdAnimationUtils(FinderActivity instance,
      DisneyAnimationFileUtils ddAnimationUtils) {
    instance.ddAnimationUtils = ddAnimationUtils;
  }

  /**
   * Like the other setters, this one overwrites any earlier value without checking it.
   */
  public static void injectExperienceRepository(FinderActivity instance,
      ExperienceRepository experienceRepository) {
    instance.experienceRepository = experienceRepository;
  }
}
