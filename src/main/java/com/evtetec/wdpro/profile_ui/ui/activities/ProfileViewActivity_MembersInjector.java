/*
 * Fills a ProfileViewActivity's injectable fields after the object exists, rather than through
 * constructor arguments. Building this injector, by constructor or create(), only stores eight
 * providers. Nothing is resolved until injectMembers runs, which calls get() on each provider once
 * and hands the result to a field setter. The Android injector goes first, through
 * DaggerAppCompatActivity_MembersInjector. Six shared fields follow through CommonsInjector, and
 * the activity's own profileConfiguration field is set last through injectProfileConfiguration.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class ProfileViewActivity_MembersInjector implements MembersInjector<ProfileViewActivity> {
  /**
   * Like every provider field here, it is final and set once in the constructor, so a single
   * injector reuses the same providers for every activity it fills.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * Its NotificationTracker goes to the tracking-helper setter in CommonsInjector; the field name
   * follows that setter, not the type.
   */
  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public ProfileViewActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  /**
   * Does the same as the constructor but is typed as MembersInjector<ProfileViewActivity>, so
   * callers see only the interface.
   */
  public static MembersInjector<ProfileViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new ProfileViewActivity_MembersInjector(androidInjectorProvider, busProvider,
        authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider,
        crashHelperProvider, adobeNotificationTrackingHelperProvider, profileConfigurationProvider);
  }

  /**
   * Each call asks every provider again, so whether values are shared or fresh depends on how the
   * providers are bound. A get() that throws leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(ProfileViewActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsInjector.injectBus(instance, busProvider.get());
    CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    injectProfileConfiguration(instance, profileConfigurationProvider.get());
  }

  /**
   * Public and static, so code holding a ProfileViewActivity can set this field without building
   * the injector. It assigns directly with no check, so a null argument is stored as given.
   */
  public static void injectProfileConfiguration(ProfileViewActivity instance,
      ProfileConfiguration profileConfiguration) {
    instance.profileConfiguration = profileConfiguration;
  }
}
