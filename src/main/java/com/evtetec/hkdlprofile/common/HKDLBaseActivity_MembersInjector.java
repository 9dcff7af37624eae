/*
 * Supplies an HKDLBaseActivity with its dependencies after the activity already exists, as a
 * Dagger MembersInjector. The six providers are captured once, either by the constructor or by
 * create. They are queried only when injectMembers runs, so each injection takes values at that
 * moment rather than when the injector was built. injectMembers hands each value, together with
 * the activity, to a static ActivityInjector method in a fixed order: bus, authentication manager,
 * navigation listener, analytics helper, crash helper, then the Adobe notification tracking
 * helper.
 */
package com.evtetec.hkdlprofile.common;

import com.evtetec.wdpro.valdelio.Navigator.NavigationListener;
import com.evtetec.wdpro.commons.ActivityInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import tracking.AdobeNotificationTrackingHelper;

import dagger.MembersInjector;

public final class HKDLBaseActivity_MembersInjector implements MembersInjector<HKDLBaseActivity> {
  /**
   * Providers are stored instead of their values. The constructor accepts whatever is passed,
   * including null, and a null provider fails only when injectMembers calls get on it.
   */
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  public HKDLBaseActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
  }

  /**
   * Static entry point that only forwards the same six providers, in the same order, to the
   * constructor, returning a new injector on every call.
   */
  public static MembersInjector<HKDLBaseActivity> create(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    return new HKDLBaseActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider);
  }

  /**
   * Calls get on every provider once per injection, so an unscoped provider may give each activity
   * its own fresh object. If a get or an ActivityInjector call throws, the later steps are skipped
   * and the activity is left partly injected.
   */
  @Override
  public void injectMembers(HKDLBaseActivity instance) {
    ActivityInjector.injectBus(instance, busProvider.get());
    ActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    ActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    ActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    ActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
    ActivityInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
  }
}
