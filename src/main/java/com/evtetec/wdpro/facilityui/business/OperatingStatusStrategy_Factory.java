/*
 * Supplies OperatingStatusStrategy instances to Dagger by holding one Provider per constructor
 * dependency and pulling a value from each whenever an instance is requested. get delegates to the
 * static provideInstance, which reads every provider and hands the results straight to the
 * constructor. create is the static entry point that builds the factory from the five providers.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatingStatusStrategy_Factory implements Factory<OperatingStatusStrategy> {
  /**
   * Each provider is stored unchanged and read only when an instance is built, so dependency
   * lookups wait until get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<DiningFacetStrategy> diningFacetStrategyProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  public OperatingStatusStrategy_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<DiningFacetStrategy> diningFacetStrategyProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public OperatingStatusStrategy get() {
    // Nothing is cached here: each call to get builds a new OperatingStatusStrategy, and whether
    // its dependencies are shared depends on what each provider returns.
    return provideInstance(contextProvider, timeProvider, diningFacetStrategyProvider, facilityConfigProvider, liveConfigurationsProvider);
  }

  public static OperatingStatusStrategy provideInstance(
      Provider<Context> contextProvider, Provider<Time> timeProvider,
      Provider<DiningFacetStrategy> diningFacetStrategyProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // Arguments follow the constructor's order of context, time, dining facet strategy, facility
    // config and live configurations, so changes to that signature must be mirrored here and in
    // the fields above.
    return new OperatingStatusStrategy(contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get(), facilityConfigProvider.get(), liveConfigurationsProvider.get());
  }

  public static OperatingStatusStrategy_Factory create(Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<DiningFacetStrategy> diningFacetStrategyProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new OperatingStatusStrategy_Factory(contextProvider, timeProvider, diningFacetStrategyProvider, facilityConfigProvider, liveConfigurationsProvider);
  }
}
