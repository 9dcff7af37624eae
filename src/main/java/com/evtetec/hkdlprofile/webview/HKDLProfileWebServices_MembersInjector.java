/*
 * Fills the injectable members of an HKDLProfileWebServices that already exists, for callers that
 * construct the object themselves instead of going through HKDLProfileWebServices_Factory.
 * injectMembers pulls one value from each of thirteen providers, in the same order the factory
 * uses. Members handled by DaggerAppCompatActivity_MembersInjector, CommonsInjector and
 * TimeAwareFragmentInjector come first, then the class's own five fields. Those five are written
 * by public static setters that the factory also calls, so each of those assignments is defined
 * once for both creation paths.
 */
package com.evtetec.hkdlprofile.webview;

import dagger.MembersInjector;

import dagger.android.AndroidInjector;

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

public final class HKDLProfileWebServices_MembersInjector implements MembersInjector<HKDLProfileWebServices> {
  /**
   * Each provider is kept unresolved and asked for a value only inside injectMembers, once per
   * call.
   */
  private final Provider<AndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<ProfileApiService> apiServiceProvider;

  private final Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public HKDLProfileWebServices_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<HKDLProfileWebServices> create(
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
    return new HKDLProfileWebServices_MembersInjector(androidInjectorProvider, busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider, apiServiceProvider, hkdlProfileEnvironmentProvider, profileUseCaseProvider, lightBoxSessionManagerProvider, reachabilityMonitorProvider);
  }

  @Override
  public void injectMembers(HKDLProfileWebServices instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsInjector.injectBus(instance, busProvider.get());
    CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsInjector.injectNotificationTracker(instance, adobeNotificationTrackingHelperProvider.get());
    TimeAwareFragmentInjector.setTime(instance, timeProvider.get());
    // The own fields come after the shared-injector members, matching the order in
    // HKDLProfileWebServices_Factory.get().
    injectApiService(instance, apiServiceProvider.get());
    injectHkdlProfileEnvironment(instance, hkdlProfileEnvironmentProvider.get());
    injectProfileUseCase(instance, profileUseCaseProvider.get());
    injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
    injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
  }

  /**
   * Writes the field directly, so apiService on HKDLProfileWebServices must be visible within this
   * package. A null argument is stored as is, with no check.
   */
  public static void injectApiService(HKDLProfileWebServices instance,
      ProfileApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Plain assignment with no validation. Both injectMembers and the factory reach
   * hkdlProfileEnvironment only through this method.
   */
  public static void injectHkdlProfileEnvironment(HKDLProfileWebServices instance,
      HKDLProfileEnvironment hkdlProfileEnvironment) {
    instance.hkdlProfileEnvironment = hkdlProfileEnvironment;
  }

  /**
   * Stores profileUseCase directly. Renaming that field means changing only this line, since both
   * creation paths call this method.
   */
  public static void injectProfileUseCase(HKDLProfileWebServices instance,
      ProfileUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }

  /**
   * Stores lightBoxSessionManager directly on the instance, replacing any earlier value.
   */
  public static void injectLightBoxSessionManager(HKDLProfileWebServices instance,
      LightBoxSessionManager lightBoxSessionManager) {
    instance.lightBoxSessionManager = lightBoxSessionManager;
  }

  /**
   * The target field is named reachabilityMonitor although it holds a NetworkMonitor; the name is
   * used as it stands.
   */
  public static void injectReachabilityMonitor(HKDLProfileWebServices instance,
      NetworkMonitor reachabilityMonitor) {
    instance.reachabilityMonitor = reachabilityMonitor;
  }
}
