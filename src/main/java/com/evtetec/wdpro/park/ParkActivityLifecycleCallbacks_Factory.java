/*
 * Builds ParkActivityLifecycleCallbacks objects for Dagger from twenty-one providers that the
 * factory holds. The component obtains the factory through create. Each get call routes through
 * the static provideInstance, which wraps twenty of the providers in DoubleCheck.lazy and passes
 * the ScheduledExecutorService provider on as it is. Neither the factory nor provideInstance calls
 * get on any provider, so each dependency is produced only when the callbacks object asks its Lazy
 * or provider for it. The constructor, provideInstance and create all take the providers in the
 * same fixed order, and provideInstance must match the order of the ParkActivityLifecycleCallbacks
 * constructor.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.TakeOverManager;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManager;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve any number of get calls, and each
 * call yields a separate callbacks instance.
 */
public final class ParkActivityLifecycleCallbacks_Factory implements Factory<ParkActivityLifecycleCallbacks> {
  /**
   * Each provider field is stored unresolved, and nothing in this class calls get on it; the bound
   * object is created later, through the wrapper built in provideInstance.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<FinderConfiguration> finderConfigurationProvider;

  private final Provider<ABTestingHelper> abTestingHelperProvider;

  private final Provider<TakeOverManager> takeOverManagerProvider;

  private final Provider<DBManager> dbManagerProvider;

  private final Provider<ReachabilityHelper> reachabilityHelperProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  private final Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;

  private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  private final Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private final Provider<AppLifecycleState> appLifecycleStateProvider;

  /**
   * This is the only provider that reaches the callbacks without a Lazy wrapper. Each get on it
   * goes back to the binding instead of reusing a cached first result.
   */
  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<LocationUpdateDelegate> locationUpdateDelegateProvider;

  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<AnalyticsUserSettingsCache> userSettingsCacheProvider;

  /**
   * Only stores the twenty-one providers and calls none of them, so building the factory creates
   * none of the bound objects.
   */
  public ParkActivityLifecycleCallbacks_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<FinderConfiguration> finderConfigurationProvider,
      Provider<ABTestingHelper> abTestingHelperProvider,
      Provider<TakeOverManager> takeOverManagerProvider, Provider<DBManager> dbManagerProvider,
      Provider<ReachabilityHelper> reachabilityHelperProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<AppLifecycleState> appLifecycleStateProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<LocationUpdateDelegate> locationUpdateDelegateProvider,
      Provider<BrazeHelper> brazeHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<AnalyticsUserSettingsCache> userSettingsCacheProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.finderConfigurationProvider = finderConfigurationProvider;
    this.abTestingHelperProvider = abTestingHelperProvider;
    this.takeOverManagerProvider = takeOverManagerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.reachabilityHelperProvider = reachabilityHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
    this.analyticsCacheUiPreferenceProvider = analyticsCacheUiPreferenceProvider;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.appLifecycleStateProvider = appLifecycleStateProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.locationUpdateDelegateProvider = locationUpdateDelegateProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.userSettingsCacheProvider = userSettingsCacheProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so every call returns a new
   * ParkActivityLifecycleCallbacks with fresh Lazy wrappers; this factory caches nothing between
   * calls.
   */
  @Override
  public ParkActivityLifecycleCallbacks get() {
    return provideInstance(
        analyticsHelperProvider,
        busProvider,
        crashHelperProvider,
        finderConfigurationProvider,
        abTestingHelperProvider,
        takeOverManagerProvider,
        dbManagerProvider,
        reachabilityHelperProvider,
        remoteConfigManagerProvider,
        parkAppConfigurationProvider,
        profileConfigurationProvider,
        analyticsCacheUiPreferenceProvider,
        deepLinkDispatcherProvider,
        performanceTrackingUtilProvider,
        appLifecycleStateProvider,
        scheduledExecutorServiceProvider,
        locationUpdateDelegateProvider,
        brazeHelperProvider,
        authenticationManagerProvider,
        analyticsUtilProvider,
        userSettingsCacheProvider);
  }

  /**
   * Static, so code that already holds providers can build the callbacks without a factory
   * instance; the arguments follow the same order as in get and create.
   */
  public static ParkActivityLifecycleCallbacks provideInstance(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FinderConfiguration> finderConfigurationProvider,
      Provider<ABTestingHelper> abTestingHelperProvider,
      Provider<TakeOverManager> takeOverManagerProvider,
      Provider<DBManager> dbManagerProvider,
      Provider<ReachabilityHelper> reachabilityHelperProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<AppLifecycleState> appLifecycleStateProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<LocationUpdateDelegate> locationUpdateDelegateProvider,
      Provider<BrazeHelper> brazeHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<AnalyticsUserSettingsCache> userSettingsCacheProvider) {
    // DoubleCheck.lazy turns each provider into a Lazy that calls the provider's get at most once,
    // on first use, and returns that same object afterwards, with locking so concurrent first uses
    // still see one object. For example, if the callbacks call get on the Bus Lazy three times,
    // the bus provider is asked once and the other two calls return the cached bus. The executor
    // provider, sixteenth in the list, is the exception and is passed without this wrapping.
    return new ParkActivityLifecycleCallbacks(
        DoubleCheck.lazy(analyticsHelperProvider),
        DoubleCheck.lazy(busProvider),
        DoubleCheck.lazy(crashHelperProvider),
        DoubleCheck.lazy(finderConfigurationProvider),
        DoubleCheck.lazy(abTestingHelperProvider),
        DoubleCheck.lazy(takeOverManagerProvider),
        DoubleCheck.lazy(dbManagerProvider),
        DoubleCheck.lazy(reachabilityHelperProvider),
        DoubleCheck.lazy(remoteConfigManagerProvider),
        DoubleCheck.lazy(parkAppConfigurationProvider),
        DoubleCheck.lazy(profileConfigurationProvider),
        DoubleCheck.lazy(analyticsCacheUiPreferenceProvider),
        DoubleCheck.lazy(deepLinkDispatcherProvider),
        DoubleCheck.lazy(performanceTrackingUtilProvider),
        DoubleCheck.lazy(appLifecycleStateProvider),
        scheduledExecutorServiceProvider,
        DoubleCheck.lazy(locationUpdateDelegateProvider),
        DoubleCheck.lazy(brazeHelperProvider),
        DoubleCheck.lazy(authenticationManagerProvider),
        DoubleCheck.lazy(analyticsUtilProvider),
        DoubleCheck.lazy(userSettingsCacheProvider));
  }

  /**
   * Entry point for obtaining the factory; it forwards the providers to the constructor without
   * checking or resolving them.
   */
  public static ParkActivityLifecycleCallbacks_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FinderConfiguration> finderConfigurationProvider,
      Provider<ABTestingHelper> abTestingHelperProvider,
      Provider<TakeOverManager> takeOverManagerProvider,
      Provider<DBManager> dbManagerProvider,
      Provider<ReachabilityHelper> reachabilityHelperProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<AppLifecycleState> appLifecycleStateProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<LocationUpdateDelegate> locationUpdateDelegateProvider,
      Provider<BrazeHelper> brazeHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<AnalyticsUserSettingsCache> userSettingsCacheProvider) {
    return new ParkActivityLifecycleCallbacks_Factory(
        analyticsHelperProvider,
        busProvider,
        crashHelperProvider,
        finderConfigurationProvider,
        abTestingHelperProvider,
        takeOverManagerProvider,
        dbManagerProvider,
        reachabilityHelperProvider,
        remoteConfigManagerProvider,
        parkAppConfigurationProvider,
        profileConfigurationProvider,
        analyticsCacheUiPreferenceProvider,
        deepLinkDispatcherProvider,
        performanceTrackingUtilProvider,
        appLifecycleStateProvider,
        scheduledExecutorServiceProvider,
        locationUpdateDelegateProvider,
        brazeHelperProvider,
        authenticationManagerProvider,
        analyticsUtilProvider,
        userSettingsCacheProvider);
  }
}
