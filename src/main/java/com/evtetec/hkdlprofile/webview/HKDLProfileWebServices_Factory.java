/*
 * Builds a fully injected HKDLProfileWebServices. get() creates the object with its no-argument
 * constructor, then pulls one value from each of thirteen providers and hands each value to a
 * setter. Members handled by DaggerAppCompatActivity_MembersInjector, CommonsInjector and
 * TimeAwareFragmentInjector are set first. The class's own five fields follow, through the static
 * setters of HKDLProfileWebServices_MembersInjector, so both classes share one definition of those
 * assignments. The providers are fixed when the factory is made, and create() is just a static
 * route to the constructor.
 */
package com.evtetec.hkdlprofile.webview;

import dagger.android.AndroidInjector;

import dagger.internal.Factory;

import com.evtetec.hkdlprofile.domain.ProfileUseCase;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.hkdlprofile.network.ProfileApiService;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsInjector;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activities.TimeAwareFragmentInjector;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class HKDLProfileWebServices_Factory implements Factory<HKDLProfileWebServices> {
  /**
   * Providers are held rather than their values, so each call to get() asks every provider again.
   * Whether two built objects share a dependency therefore depends on how each provider is scoped.
   */
  private final Provider<AndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  /**
   * Despite its name, this holds DateUtils, which get() passes to
   * TimeAwareFragmentInjector.setTime rather than to an inject method.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<ProfileApiService> apiServiceProvider;

  private final Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  /**
   * Stores the providers as given without calling any of them, so building the factory creates no
   * dependency. The arguments are positional, and create() passes them in this same order.
   */
  public HKDLProfileWebServices_Factory(Provider<AndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider, Provider<ProfileApiService> apiServiceProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.timeProvider = timeProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.hkdlProfileEnvironmentProvider = hkdlProfileEnvironmentProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  @Override
  public HKDLProfileWebServices get() {
    // The object's constructor runs before any of the values below are assigned, so it cannot use
    // injected members.
    HKDLProfileWebServices instance = newInstance();
    // No step is guarded: if a provider's get() throws, the partly injected local instance is
    // dropped and the exception leaves get().
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsInjector.injectBus(instance, busProvider.get());
    CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsInjector.injectNotificationTracker(instance, adobeNotificationTrackingHelperProvider.get());
    TimeAwareFragmentInjector.setTime(instance, timeProvider.get());
    // The five remaining fields go through HKDLProfileWebServices_MembersInjector's static
    // setters, the same ones injectMembers uses, in the same order.
    HKDLProfileWebServices_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    HKDLProfileWebServices_MembersInjector.injectHkdlProfileEnvironment(instance, hkdlProfileEnvironmentProvider.get());
    HKDLProfileWebServices_MembersInjector.injectProfileUseCase(instance, profileUseCaseProvider.get());
    HKDLProfileWebServices_MembersInjector.injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
    HKDLProfileWebServices_MembersInjector.injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
    // Nothing is cached, so every call returns a new instance.
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same positional argument order.
   */
  public static HKDLProfileWebServices_Factory create(
      Provider<AndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider, Provider<ProfileApiService> apiServiceProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider) {
    return new HKDLProfileWebServices_Factory(androidInjectorProvider, busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider, apiServiceProvider, hkdlProfileEnvironmentProvider, profileUseCaseProvider, lightBoxSessionManagerProvider, reachabilityMonitorProvider);
  }

  /**
   * Construction without any injection; a caller using this directly must fill the members itself,
   * for example through HKDLProfileWebServices_MembersInjector.
   */
  public static HKDLProfileWebServices newInstance() {
    return new HKDLProfileWebServices();
  }
}
