/*
 * Assigns each injectable field of a FinderActivity through its own static method, one dependency
 * per call, and keeps no state of its own. Each method writes the field directly, so every target
 * field must be non-private and the activity must live in this package. No setter reads another's
 * field, so they can run in any order, but all must finish before the activity uses those fields.
 * Lazy fields put off building their object until the activity first calls get(), and Optional
 * fields may hold no value at all.
 */
package com.evtetec.wdpro.park.activities;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Optional;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import javax.inject.Named;

import analytics3.BrazeService;
import app.sync.DatabaseManager;
import app.core.AnimationFileCache;
import app.core.EnergyStateTracker;
import app.core.LifecycleListener;
import app.core.PlayServicesChecker;
import app.deeplink.DeepLinkDispatcher;
import app.deeplink.DeepLinkHandler;
import app.permissions.PermissionLauncherHelper;
import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions3.UpgradeChecker;
import app.facility.data.ExperienceSource;
import app.facility4.AppConfigManager;
import app.facility4.LiveConfigurations;
import app.settings.AppSettings;
import app.background.BackgroundTaskScheduler;
import app.dashboard.StartupMessagesManager;
import splash.SplashAnimationHelper;
import app.di4.Initializer;
import locale.LocaleKey;

public final class FinderActivityMembersInjector {
  public static void injectFinderConfiguration(FinderActivity instance,
      AppSettings finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }

  public static void injectParkAppConfiguration(FinderActivity instance,
      AppConfig parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

  /**
   * The activity hands this factory to ViewModelProvider to build its view models, so it must be
   * set before the first view model is requested.
   */
  public static void injectViewModelProviderFactory(FinderActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  /**
   * SplashActivity receives the same AppLoadTimeTracker type wrapped in dagger.Lazy; here it is
   * injected directly, so it is built during injection.
   */
  public static void injectAnalyticsTimeTracker(FinderActivity instance,
      AppLoadTimeTracker analyticsTimeTracker) {
    instance.analyticsTimeTracker = analyticsTimeTracker;
  }

  public static void injectStartupMessages(FinderActivity instance,
      StartupMessagesManager startupMessages) {
    instance.startupMessages = startupMessages;
  }

  /**
   * Guava Optional: the value may be absent, so the activity has to check isPresent() before
   * get(), which throws on an absent value.
   */
  public static void injectAutoLoginHandlerOptional(FinderActivity instance,
      Optional<Initializer> autoLoginHandlerOptional) {
    instance.autoLoginHandlerOptional = autoLoginHandlerOptional;
  }

  public static void injectExperienceRepository(FinderActivity instance,
      ExperienceSource experienceRepository) {
    instance.experienceRepository = experienceRepository;
  }

  /**
   * A qualified request only matches a binding declared under the same launcherRegistration name,
   * so an unqualified PermissionLauncherHelper binding would not be used here.
   */
  @Named("launcherRegistration")
  public static void injectLauncherRegistration(FinderActivity instance,
      PermissionLauncherHelper launcherRegistration) {
    instance.launcherRegistration = launcherRegistration;
  }

  public static void injectPermissionsUtil(FinderActivity instance,
      LocationPermissionHelper permissionsUtil) {
    instance.permissionsUtil = permissionsUtil;
  }

  /**
   * Both location prompts share the LocationPermissionPrompt type, so only the qualifier strings
   * here and below decide which instance goes into defaultLocationSettings and which into
   * onboardingLocationSettings.
   */
  @Named("locationSettingsDefault")
  public static void injectDefaultLocationSettings(FinderActivity instance,
      LocationPermissionPrompt defaultLocationSettings) {
    instance.defaultLocationSettings = defaultLocationSettings;
  }

  @Named("locationSettingsOnboarding")
  public static void injectOnboardingLocationSettings(FinderActivity instance,
      LocationPermissionPrompt onboardingLocationSettings) {
    instance.onboardingLocationSettings = onboardingLocationSettings;
  }

  public static void injectLiveConfigurations(FinderActivity instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }

  public static void injectVendomatic(FinderActivity instance, AppConfigManager vendomatic) {
    instance.vendomatic = vendomatic;
  }

  public static void injectGooglePlayServicesChecker(FinderActivity instance,
      PlayServicesChecker googlePlayServicesChecker) {
    instance.googlePlayServicesChecker = googlePlayServicesChecker;
  }

  public static void injectBrazeHelper(FinderActivity instance, BrazeService brazeHelper) {
    instance.brazeHelper = brazeHelper;
  }

  public static void injectPerformanceTrackingUtil(FinderActivity instance,
      EnergyStateTracker performanceTrackingUtil) {
    instance.performanceTrackingUtil = performanceTrackingUtil;
  }

  public static void injectTutorialUtils(FinderActivity instance, UpgradeChecker tutorialUtils) {
    instance.tutorialUtils = tutorialUtils;
  }

  public static void injectParkWorkManagerUtils(FinderActivity instance,
      BackgroundTaskScheduler parkWorkManagerUtils) {
    instance.parkWorkManagerUtils = parkWorkManagerUtils;
  }

  public static void injectDisneyLocale(FinderActivity instance, LocaleKey disneyLocale) {
    instance.disneyLocale = disneyLocale;
  }

  /**
   * dagger.Lazy builds the handler on the first get() and returns that same instance on later
   * calls, so nothing is built until the activity first asks for it.
   */
  public static void injectFinderDeepLinkHandler(FinderActivity instance,
      dagger.Lazy<DeepLinkHandler> finderDeepLinkHandler) {
    instance.finderDeepLinkHandler = finderDeepLinkHandler;
  }

  /**
   * Also Lazy, so the database manager is not built while the activity is being injected.
   */
  public static void injectDbManager(FinderActivity instance, dagger.Lazy<DatabaseManager> dbManager) {
    instance.dbManager = dbManager;
  }

  /**
   * May be absent, like autoLoginHandlerOptional, so the listener can only be used after an
   * isPresent() check.
   */
  public static void injectLocationEventListener(FinderActivity instance,
      Optional<LifecycleListener> locationEventListener) {
    instance.locationEventListener = locationEventListener;
  }

  public static void injectDeepLinkDispatcher(FinderActivity instance,
      DeepLinkDispatcher deepLinkDispatcher) {
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }

  public static void injectSplashAnimationHelper(FinderActivity instance,
      SplashAnimationHelper splashAnimationHelper) {
    instance.splashAnimationHelper = splashAnimationHelper;
  }

  public static void injectDdAnimationUtils(FinderActivity instance,
      AnimationFileCache ddAnimationUtils) {
    instance.ddAnimationUtils = ddAnimationUtils;
  }

  public static void injectLocationMonitor(FinderActivity instance,
      LocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }
}
