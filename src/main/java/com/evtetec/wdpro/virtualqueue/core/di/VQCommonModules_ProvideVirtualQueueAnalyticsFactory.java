/*
 * Builds a VirtualQueueAnalytics by handing four dependencies to
 * VQCommonModules.provideVirtualQueueAnalytics: an AnalyticsHelper, an AppConfig, a
 * VirtualQueueThemer and a FacilityUtils. The four providers are fixed at construction. get()
 * resolves them all and passes the values through the static provide method, which calls the
 * module and refuses a null result. Unlike the neighbouring factories, this one's method names
 * carry no $virtual_queue_lib_release suffix, so calls to them use the plain names.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.FacilityUtils;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class VQCommonModules_ProvideVirtualQueueAnalyticsFactory implements Factory<VirtualQueueAnalytics> {
  private final VQCommonModules module;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Supplies the AppConfig that reaches the module method as its second argument,
   * parkAppConfiguration.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<FacilityUtils> facilityUtilsProvider;

  public VQCommonModules_ProvideVirtualQueueAnalyticsFactory(VQCommonModules module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityUtils> facilityUtilsProvider) {
    this.module = module;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.facilityUtilsProvider = facilityUtilsProvider;
  }

  @Override
  public VirtualQueueAnalytics get() {
    // Providers are resolved left to right: analytics helper, app config, themer, then facility
    // utils. If one of them throws, the later ones are never asked, and nothing is cached between
    // calls.
    return provideVirtualQueueAnalytics(module, analyticsHelperProvider.get(), parkAppConfigurationProvider.get(), vqThemerProvider.get(), facilityUtilsProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueueAnalyticsFactory create(VQCommonModules module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityUtils> facilityUtilsProvider) {
    return new VQCommonModules_ProvideVirtualQueueAnalyticsFactory(module, analyticsHelperProvider, parkAppConfigurationProvider, vqThemerProvider, facilityUtilsProvider);
  }

  public static VirtualQueueAnalytics provideVirtualQueueAnalytics(VQCommonModules instance,
      AnalyticsHelper analyticsHelper, AppConfig parkAppConfiguration, VirtualQueueThemer vqThemer,
      FacilityUtils facilityUtils) {
    // Arguments are passed in the order the module method declares them, and a null result throws
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueAnalytics(analyticsHelper, parkAppConfiguration, vqThemer, facilityUtils));
  }
}
