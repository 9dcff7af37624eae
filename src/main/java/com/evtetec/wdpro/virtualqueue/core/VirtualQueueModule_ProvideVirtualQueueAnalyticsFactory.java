/*
 * Supplies VirtualQueueAnalytics for Dagger from four dependencies: an AnalyticsHelper, a
 * ParkAppConfiguration, a VirtualQueueThemer and MyDayUtils. The constructor and create only store
 * the module and the four providers. get hands them to provideInstance, which resolves each one
 * and calls the proxy. The proxy calls the module's provideVirtualQueueAnalytics and throws a
 * NullPointerException with the shown message if it returns null. Nothing is cached, so every get
 * resolves all four dependencies again.
 */
package com.evtetec.wdpro.virtualqueue.core;

import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.MyDayUtils;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import lib.shared.app.commons.ParkAppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideVirtualQueueAnalyticsFactory implements Factory<VirtualQueueAnalytics> {
  private final VirtualQueueModule module;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<MyDayUtils> myDayUtilsProvider;

  /**
   * Providers are held unresolved, so building the factory creates none of the dependencies.
   */
  public VirtualQueueModule_ProvideVirtualQueueAnalyticsFactory(VirtualQueueModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider, Provider<MyDayUtils> myDayUtilsProvider) {
    this.module = module;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.myDayUtilsProvider = myDayUtilsProvider;
  }

  @Override
  public VirtualQueueAnalytics get() {
    return provideInstance(module, analyticsHelperProvider, parkAppConfigurationProvider, vqThemerProvider, myDayUtilsProvider);
  }

  public static VirtualQueueModule_ProvideVirtualQueueAnalyticsFactory create(
      VirtualQueueModule module, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider, Provider<MyDayUtils> myDayUtilsProvider) {
    return new VirtualQueueModule_ProvideVirtualQueueAnalyticsFactory(module, analyticsHelperProvider, parkAppConfigurationProvider, vqThemerProvider, myDayUtilsProvider);
  }

  public static VirtualQueueAnalytics provideInstance(VirtualQueueModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider, Provider<MyDayUtils> myDayUtilsProvider) {
    // Each provider is resolved once per call, left to right. The arguments must stay in the order
    // the module's method declares: helper, configuration, themer, utilities.
    return proxyProvideVirtualQueueAnalytics(module, analyticsHelperProvider.get(), parkAppConfigurationProvider.get(), vqThemerProvider.get(), myDayUtilsProvider.get());
  }

  public static VirtualQueueAnalytics proxyProvideVirtualQueueAnalytics(VirtualQueueModule instance,
      AnalyticsHelper analyticsHelper, ParkAppConfiguration parkAppConfiguration,
      VirtualQueueThemer vqThemer, MyDayUtils myDayUtils) {
    // Public and static, so the module can be called with dependencies already resolved, bypassing
    // the providers.
    return Preconditions.checkNotNull(instance.provideVirtualQueueAnalytics(analyticsHelper, parkAppConfiguration, vqThemer, myDayUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
