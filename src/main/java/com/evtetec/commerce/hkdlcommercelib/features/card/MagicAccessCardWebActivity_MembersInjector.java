/*
 * Sets the injectable fields of an existing MagicAccessCardWebActivity rather than constructing
 * it. Nine providers are captured at construction, and injectMembers resolves each one once per
 * call and assigns the result. The Android injector goes in first through the
 * DaggerAppCompatActivity injector, then the fields handled by CommonsInjector, and last the two
 * fields declared by this activity through the static helpers below. Those helpers can also be
 * called alone to set a single field.
 */
package com.evtetec.commerce.hkdlcommercelib.features.card;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class MagicAccessCardWebActivity_MembersInjector implements MembersInjector<MagicAccessCardWebActivity> {
  /**
   * Providers are stored rather than resolved, so each injectMembers call gets whatever the
   * providers hand out at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  private final Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider;

  private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;

  public MagicAccessCardWebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.hkdlProfileConfigurationProvider = hkdlProfileConfigurationProvider;
    this.commerceResourceManagerProvider = commerceResourceManagerProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs, and callers see just
   * the MembersInjector interface.
   */
  public static MembersInjector<MagicAccessCardWebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider) {
    return new MagicAccessCardWebActivity_MembersInjector(androidInjectorProvider, busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, hkdlProfileConfigurationProvider, commerceResourceManagerProvider);
  }

  @Override
  public void injectMembers(MagicAccessCardWebActivity instance) {
    // The base activity's Android injector is set first, then the Commons fields, then this
    // class's own two; if a provider throws, the fields assigned before it stay set and the later
    // ones are left untouched.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsInjector.injectBus(instance, busProvider.get());
    CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    // These two fields belong to MagicAccessCardWebActivity itself, so they are set through this
    // class's static helpers instead of CommonsInjector.
    injectHkdlProfileConfiguration(instance, hkdlProfileConfigurationProvider.get());
    injectCommerceResourceManager(instance, commerceResourceManagerProvider.get());
  }

  public static void injectHkdlProfileConfiguration(MagicAccessCardWebActivity instance,
      HKDLProfileConfiguration hkdlProfileConfiguration) {
    // Plain field write, so the field must be visible from this package; no null check is made,
    // and a null from the provider is stored as is.
    instance.hkdlProfileConfiguration = hkdlProfileConfiguration;
  }

  public static void injectCommerceResourceManager(MagicAccessCardWebActivity instance,
      HKDLCommerceResourceManager commerceResourceManager) {
    // Same direct assignment as above; calling it again replaces the earlier value.
    instance.commerceResourceManager = commerceResourceManager;
  }
}
