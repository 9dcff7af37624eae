/*
 * Supplies a BaseCameraActivity with its dependencies as a Dagger MembersInjector. Seven providers
 * are stored at construction, directly or through create, and read only when injectMembers is
 * called. injectMembers passes six values through ActivityInjector in a fixed order: bus,
 * authentication manager, navigation listener, analytics helper, crash helper and Adobe
 * notification tracking helper. It then passes the Clock through ActivityTimeInjector. Nothing
 * besides the stored providers persists between injections.
 */
package com.evtetec.hkdlreservation.camera;

import com.evtetec.wdpro.valdelio.Navigator.NavigationListener;
import com.evtetec.wdpro.commons.ActivityInjector;
import com.evtetec.wdpro.commons.Clock;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activities.ActivityTimeInjector;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import tracking.AdobeNotificationTrackingHelper;

import dagger.MembersInjector;

public final class BaseCameraActivity_MembersInjector implements MembersInjector<BaseCameraActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  /**
   * Unlike the other six, this Clock provider is delivered through ActivityTimeInjector rather
   * than ActivityInjector.
   */
  private final Provider<Clock> timeProvider;

  /**
   * Stores the providers without checking them; a null one surfaces only as a failure inside
   * injectMembers.
   */
  public BaseCameraActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<Clock> timeProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.timeProvider = timeProvider;
  }

  /**
   * Builds a fresh injector from the seven providers, keeping the same parameter order as the
   * constructor, so swapping two arguments of the same shape would mis-wire nothing only because
   * every type differs.
   */
  public static MembersInjector<BaseCameraActivity> create(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<Clock> timeProvider) {
    return new BaseCameraActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider);
  }

  /**
   * Resolves each provider at call time, one get per dependency. Whether repeated injections share
   * objects therefore depends on how each provider is scoped. If any step throws, the steps after
   * it never run.
   */
  @Override
  public void injectMembers(BaseCameraActivity instance) {
    ActivityInjector.injectBus(instance, busProvider.get());
    ActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    ActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    ActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    ActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
    ActivityInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    // The clock is injected last, after every ActivityInjector step has completed.
    ActivityTimeInjector.injectClock(instance, timeProvider.get());
  }
}
