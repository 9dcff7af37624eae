/*
 * Supplies a ViewModel for injection by asking ParkLibModule.provideDashboardViewModel for one. A
 * component builds the factory with create or the constructor, which keeps the module and eleven
 * dependency providers. Each get() passes them to provideInstance, which resolves every provider
 * once, in parameter order, and hands the resolved objects to proxyProvideDashboardViewModel. That
 * method calls the module and rejects a null result. No state changes between calls, so every
 * get() resolves all eleven dependencies again and asks the module again.
 */
package com.evtetec.wdpro.park;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.park.tutorial.TutorialUtils;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as Factory<ViewModel>, so anything injected from it sees only the base ViewModel type
 * that the module method returns, not a concrete dashboard class.
 */
public final class ParkLibModule_ProvideDashboardViewModelFactory implements Factory<ViewModel> {
  /**
   * Only read, never reassigned, so every get() goes to the same module instance for
   * provideDashboardViewModel.
   */
  private final ParkLibModule module;

  /**
   * Resolves to the DashboardProvider that becomes the first argument of the module method.
   */
  private final Provider<DashboardProvider> cardsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<CommonsMapConfiguration> commonsMapConfigurationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private final Provider<TutorialUtils> tutorialUtilsProvider;

  private final Provider<AppLifecycleState> appLifecycleStateProvider;

  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * Only stores references and calls no provider, so no dependency is resolved until the first
   * get().
   */
  public ParkLibModule_ProvideDashboardViewModelFactory(ParkLibModule module,
      Provider<DashboardProvider> cardsProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> commonsMapConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<TutorialUtils> tutorialUtilsProvider,
      Provider<AppLifecycleState> appLifecycleStateProvider,
      Provider<BrazeHelper> brazeHelperProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.module = module;
    this.cardsProvider = cardsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.commonsMapConfigurationProvider = commonsMapConfigurationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.tutorialUtilsProvider = tutorialUtilsProvider;
    this.appLifecycleStateProvider = appLifecycleStateProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.vendomaticProvider = vendomaticProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * No result is kept: each call makes eleven provider lookups and one module call. A caller that
   * needs one shared ViewModel must hold on to what it gets back.
   */
  @Override
  public ViewModel get() {
    return provideInstance(module, cardsProvider, analyticsHelperProvider, locationMonitorProvider, commonsMapConfigurationProvider, authenticationManagerProvider, performanceTrackingUtilProvider, tutorialUtilsProvider, appLifecycleStateProvider, brazeHelperProvider, vendomaticProvider, analyticsUtilProvider);
  }

  /**
   * Static, so the same resolution can run without a factory object. Java evaluates the arguments
   * left to right: cardsProvider is asked first and analyticsUtilProvider last. If any get()
   * throws, the later providers are never asked and the module method never runs.
   */
  public static ViewModel provideInstance(ParkLibModule module,
      Provider<DashboardProvider> cardsProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> commonsMapConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<TutorialUtils> tutorialUtilsProvider,
      Provider<AppLifecycleState> appLifecycleStateProvider,
      Provider<BrazeHelper> brazeHelperProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return proxyProvideDashboardViewModel(module, cardsProvider.get(), analyticsHelperProvider.get(), locationMonitorProvider.get(), commonsMapConfigurationProvider.get(), authenticationManagerProvider.get(), performanceTrackingUtilProvider.get(), tutorialUtilsProvider.get(), appLifecycleStateProvider.get(), brazeHelperProvider.get(), vendomaticProvider.get(), analyticsUtilProvider.get());
  }

  /**
   * Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public static ParkLibModule_ProvideDashboardViewModelFactory create(ParkLibModule module,
      Provider<DashboardProvider> cardsProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> commonsMapConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<TutorialUtils> tutorialUtilsProvider,
      Provider<AppLifecycleState> appLifecycleStateProvider,
      Provider<BrazeHelper> brazeHelperProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new ParkLibModule_ProvideDashboardViewModelFactory(module, cardsProvider, analyticsHelperProvider, locationMonitorProvider, commonsMapConfigurationProvider, authenticationManagerProvider, performanceTrackingUtilProvider, tutorialUtilsProvider, appLifecycleStateProvider, brazeHelperProvider, vendomaticProvider, analyticsUtilProvider);
  }

  /**
   * Takes objects that are already resolved, so code outside the factory can call the module
   * method directly. Here cardsProvider is the DashboardProvider itself, not a Provider.
   * Preconditions.checkNotNull throws a NullPointerException with the quoted message if the module
   * returns null, so a null ViewModel never reaches an injection point.
   */
  public static ViewModel proxyProvideDashboardViewModel(ParkLibModule instance,
      DashboardProvider cardsProvider, AnalyticsHelper analyticsHelper,
      LocationMonitor locationMonitor, CommonsMapConfiguration commonsMapConfiguration,
      AuthenticationManager authenticationManager,
      PerformanceTrackingUtil performanceTrackingUtil, TutorialUtils tutorialUtils,
      AppLifecycleState appLifecycleState, BrazeHelper brazeHelper, Vendomatic vendomatic,
      AnalyticsUtil analyticsUtil) {
    return Preconditions.checkNotNull(instance.provideDashboardViewModel(cardsProvider, analyticsHelper, locationMonitor, commonsMapConfiguration, authenticationManager, performanceTrackingUtil, tutorialUtils, appLifecycleState, brazeHelper, vendomatic, analyticsUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
