/*
 * Fills a ResidencyVerificationActivity's injectable fields from eleven providers held since
 * construction. injectMembers resolves each provider once per call and routes the value by the
 * setter that owns the field. The Android injector goes through
 * DaggerAppCompatActivity_MembersInjector and six common fields through CommonsInjector. The
 * DateUtils value goes through TimeAwareServiceInjector.setTime. The profile manager, profile
 * configuration and commonsEnviromnent fields use the three static helpers at the end of this
 * class. No field is written before injectMembers runs.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.CommonsInjector;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.support.activities.TimeAwareServiceInjector;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class ResidencyVerificationActivity_MembersInjector
    implements MembersInjector<ResidencyVerificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  /**
   * Named for the field it fills rather than for its type; the DateUtils it supplies is handed to
   * TimeAwareServiceInjector.setTime, not to a method of this class.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  private final Provider<CommonsEnvironment> commonsEnviromnentProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates no
   * ProfileManager, DateUtils or other dependency; create() forwards its arguments in this same
   * order.
   */
  public ResidencyVerificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider,
      Provider<CommonsEnvironment> commonsEnviromnentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.timeProvider = timeProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
    this.commonsEnviromnentProvider = commonsEnviromnentProvider;
  }

  public static MembersInjector<ResidencyVerificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider,
      Provider<CommonsEnvironment> commonsEnviromnentProvider) {
    return new ResidencyVerificationActivity_MembersInjector(androidInjectorProvider, busProvider,
        authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider,
        crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider,
        profileManagerProvider, profileConfigurationProvider, commonsEnviromnentProvider);
  }

  /**
   * Calls get() on all eleven providers, one at a time, in the order below. A provider that throws
   * leaves every field after it unassigned. Whether values are shared between activities depends
   * on each provider's binding.
   */
  @Override
  public void injectMembers(ResidencyVerificationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsInjector.injectBus(instance, busProvider.get());
    CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    // DateUtils is routed through TimeAwareServiceInjector.setTime instead of a helper of this
    // class, after the common fields and before the activity's own three.
    TimeAwareServiceInjector.setTime(instance, timeProvider.get());
    // The last three assignments touch only fields written by this class's helpers and read the
    // providers in the order the fields are declared.
    injectProfileManager(instance, profileManagerProvider.get());
    injectProfileConfiguration(instance, profileConfigurationProvider.get());
    injectCommonsEnviromnent(instance, commonsEnviromnentProvider.get());
  }

  /**
   * Each of the three static helpers assigns one field directly and returns nothing; being public
   * and static, they let a caller set a single field on an existing activity without the
   * providers.
   */
  public static void injectProfileManager(ResidencyVerificationActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectProfileConfiguration(ResidencyVerificationActivity instance,
      ProfileConfiguration profileConfiguration) {
    instance.profileConfiguration = profileConfiguration;
  }

  /**
   * Writes the CommonsEnvironment value as given; a null argument is stored unchanged, since no
   * helper here checks its input.
   */
  public static void injectCommonsEnviromnent(ResidencyVerificationActivity instance,
      CommonsEnvironment commonsEnviromnent) {
    instance.commonsEnviromnent = commonsEnviromnent;
  }
}
