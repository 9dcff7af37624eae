/*
 * Dagger members injector for EStampFoundationBaseActivity. It holds one provider per dependency,
 * and injectMembers takes a value from each and writes it into the activity. Bus, authentication
 * manager, navigation listener, analytics helper and crash helper go through the shared
 * BaseActivityInjector. The time source goes through TimeInjector. The profile environment and
 * reachability monitor are set directly on the activity's fields by the two static helpers here.
 * Providers are asked again on each injection, so whether instances are shared depends on their
 * bindings.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import shared.mobile.core.commons.BaseActivityInjector;
import shared.mobile.core.commons.TimeSource;
import shared.mobile.core.commons.reachability.ReachabilityMonitor;
import shared.mobile.core.navigation.listener.NavigationListener;
import shared.mobile.core.ui.injection.TimeInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EStampFoundationBaseActivity_MembersInjector implements MembersInjector<EStampFoundationBaseActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<TimeSource> timeProvider;

  private final Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs. Parameter order
   * matches create.
   */
  public EStampFoundationBaseActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<TimeSource> timeProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.timeProvider = timeProvider;
    this.hkdlProfileEnvironmentProvider = hkdlProfileEnvironmentProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<EStampFoundationBaseActivity> create(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<TimeSource> timeProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    return new EStampFoundationBaseActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, timeProvider, hkdlProfileEnvironmentProvider, reachabilityMonitorProvider);
  }

  /**
   * Assigns the field directly, so the activity's field must not be private.
   */
  public static void injectHkdlProfileEnvironment(EStampFoundationBaseActivity instance,
      HKDLProfileEnvironment hkdlProfileEnvironment) {
    instance.hkdlProfileEnvironment = hkdlProfileEnvironment;
  }

  /**
   * Same direct field assignment as injectHkdlProfileEnvironment, for the reachability monitor.
   */
  public static void injectReachabilityMonitor(EStampFoundationBaseActivity instance,
      ReachabilityMonitor reachabilityMonitor) {
    instance.reachabilityMonitor = reachabilityMonitor;
  }

  @Override
  public void injectMembers(EStampFoundationBaseActivity instance) {
    // Base-class fields are set first through the shared injectors, then this activity's own two
    // fields. Each provider's get() is called once per injection.
    BaseActivityInjector.injectBus(instance, busProvider.get());
    BaseActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
    TimeInjector.injectTime(instance, timeProvider.get());
    injectHkdlProfileEnvironment(instance, hkdlProfileEnvironmentProvider.get());
    injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
  }
}
