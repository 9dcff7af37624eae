/*
 * Supplies a ReservationCameraActivity with the same seven dependencies that BaseCameraActivity
 * receives, as a Dagger MembersInjector. Providers are captured at construction, directly or
 * through the static create method, and resolved lazily in injectMembers. The activity goes
 * through ActivityInjector for bus, authentication manager, navigation listener, analytics helper,
 * crash helper and Adobe notification tracking helper, in that order. Last, its clock is set
 * through ActivityTimeInjector. The stored providers are the only state shared across injections.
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

public final class ReservationCameraActivity_MembersInjector implements MembersInjector<ReservationCameraActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  /**
   * This Clock provider feeds ActivityTimeInjector, not ActivityInjector, and is consumed in the
   * final step of injectMembers.
   */
  private final Provider<Clock> timeProvider;

  /**
   * Assigns all seven providers as given; no null checks happen here, so a missing provider is
   * noticed only on the first injectMembers call.
   */
  public ReservationCameraActivity_MembersInjector(Provider<Bus> busProvider,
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
   * Convenience factory with the constructor's exact argument list; it adds no caching, so each
   * call produces a separate injector.
   */
  public static MembersInjector<ReservationCameraActivity> create(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<Clock> timeProvider) {
    return new ReservationCameraActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider);
  }

  /**
   * Each call asks every provider for a value again instead of reusing earlier results. An
   * exception from any get or injector call stops the sequence, leaving the remaining dependencies
   * unset on the activity.
   */
  @Override
  public void injectMembers(ReservationCameraActivity instance) {
    ActivityInjector.injectBus(instance, busProvider.get());
    ActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    ActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    ActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    ActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
    ActivityInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    // Runs after the six ActivityInjector calls, so the clock is the last dependency the activity
    // receives.
    ActivityTimeInjector.injectClock(instance, timeProvider.get());
  }
}
