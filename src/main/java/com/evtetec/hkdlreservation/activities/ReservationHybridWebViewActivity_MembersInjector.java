/*
 * Injects the dependencies of ReservationHybridWebViewActivity by holding one Provider per
 * dependency and, in injectMembers, taking a value from each provider and handing it to the
 * matching setter. Fields that live in base types are filled first: the Android injector, then the
 * shared commons members, then the time source. The activity's own two profile fields are filled
 * last. Each call to injectMembers calls get() on every provider again, so whether the activity
 * receives a shared or a fresh object depends on how each provider is scoped.
 */
package com.evtetec.hkdlreservation.activities;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.valdelio.Navigator.ValdelioLocationCallback;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activities.TimeAwareFragmentInjector;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class ReservationHybridWebViewActivity_MembersInjector implements MembersInjector<ReservationHybridWebViewActivity> {
  /**
   * Providers are stored rather than resolved here, so nothing is created until injectMembers
   * runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ValdelioLocationCallback> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider;

  private final Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider only fails later,
   * inside injectMembers.
   */
  public ReservationHybridWebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ValdelioLocationCallback> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider,
      Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.timeProvider = timeProvider;
    this.hkdlProfileEnvironmentProvider = hkdlProfileEnvironmentProvider;
    this.hkdlProfileConfigurationProvider = hkdlProfileConfigurationProvider;
  }

  /**
   * Factory with the same positional order as the constructor. All ten provider types differ, so
   * passing them in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<ReservationHybridWebViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ValdelioLocationCallback> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider,
      Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
    return new ReservationHybridWebViewActivity_MembersInjector(androidInjectorProvider, busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider, hkdlProfileEnvironmentProvider, hkdlProfileConfigurationProvider);
  }

  @Override
  public void injectMembers(ReservationHybridWebViewActivity instance) {
    // Base-type members are injected before this activity's own fields. The androidInjector goes
    // through the support DaggerAppCompatActivity injector, and the next six go through
    // CommonsInjector.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.evtetec.wdpro.commons.CommonsInjector.injectBus(instance, busProvider.get());
    com.evtetec.wdpro.commons.CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    com.evtetec.wdpro.commons.CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    com.evtetec.wdpro.commons.CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    com.evtetec.wdpro.commons.CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
    com.evtetec.wdpro.commons.CommonsInjector.injectNotificationTracker(instance, adobeNotificationTrackingHelperProvider.get());
    // The DateUtils instance is handed to TimeAwareFragmentInjector.setTime rather than to a field
    // of this class.
    TimeAwareFragmentInjector.setTime(instance, timeProvider.get());
    injectHkdlProfileEnvironment(instance, hkdlProfileEnvironmentProvider.get());
    injectHkdlProfileConfiguration(instance, hkdlProfileConfigurationProvider.get());
  }

  /**
   * It is public and static, so it can be called without an injector instance. It assigns the
   * field directly, which requires hkdlProfileEnvironment to be visible from this package.
   */
  public static void injectHkdlProfileEnvironment(ReservationHybridWebViewActivity instance,
      HKDLProfileEnvironment hkdlProfileEnvironment) {
    instance.hkdlProfileEnvironment = hkdlProfileEnvironment;
  }

  /**
   * Works the same way as injectHkdlProfileEnvironment, but for the hkdlProfileConfiguration
   * field.
   */
  public static void injectHkdlProfileConfiguration(ReservationHybridWebViewActivity instance,
      HKDLProfileConfiguration hkdlProfileConfiguration) {
    instance.hkdlProfileConfiguration = hkdlProfileConfiguration;
  }

}
