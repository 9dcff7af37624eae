/*
 * Creates BrivaNiaManagerImpl instances for the dependency graph by resolving six providers and
 * passing their values to the constructor. get() delegates to provideInstance, which calls get()
 * on every provider at that moment. Each call therefore builds a new manager from whatever the
 * providers currently supply. create is the static way to build the factory itself.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import dagger.internal.Factory;

import java.util.List;

/**
 * Dagger factory for BrivaNiaManagerImpl. It holds providers rather than resolved dependencies.
 */
public final class BrivaNiaManagerImpl_Factory implements Factory<BrivaNiaManagerImpl> {
  /**
   * All six fields are final and set once; the factory keeps no manager instance, so nothing is
   * cached between get() calls.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<FacilityRepository> facilityRepositoryProvider;

  private final javax.inject.Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final javax.inject.Provider<Time> timeProvider;

  /**
   * Supplies the park list that the manager shows in fetchBrivaNiaInformation and whose size
   * becomes each ParkHourItem's total.
   */
  private final javax.inject.Provider<List<ParkHourEntry>> themeParksProvider;

  /**
   * The manager's constructor reads only the BrivaNia config from this value.
   */
  private final javax.inject.Provider<FacilityConfig> facilityConfigProvider;

  public BrivaNiaManagerImpl_Factory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FacilityRepository> facilityRepositoryProvider,
      javax.inject.Provider<SchedulesRepository> schedulesRepositoryProvider,
      javax.inject.Provider<Time> timeProvider,
      javax.inject.Provider<List<ParkHourEntry>> themeParksProvider,
      javax.inject.Provider<FacilityConfig> facilityConfigProvider) {
    this.contextProvider = contextProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.timeProvider = timeProvider;
    this.themeParksProvider = themeParksProvider;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public BrivaNiaManagerImpl get() {
    // Each call yields a separate manager.
    return provideInstance(
        contextProvider,
        facilityRepositoryProvider,
        schedulesRepositoryProvider,
        timeProvider,
        themeParksProvider,
        facilityConfigProvider);
  }

  /**
   * Static, so code that holds providers can build a manager without a factory instance. Provider
   * values are fetched left to right before the constructor runs, so a provider that throws stops
   * construction.
   */
  public static BrivaNiaManagerImpl provideInstance(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FacilityRepository> facilityRepositoryProvider,
      javax.inject.Provider<SchedulesRepository> schedulesRepositoryProvider,
      javax.inject.Provider<Time> timeProvider,
      javax.inject.Provider<List<ParkHourEntry>> themeParksProvider,
      javax.inject.Provider<FacilityConfig> facilityConfigProvider) {
    // Argument order must match the BrivaNiaManagerImpl constructor.
    return new BrivaNiaManagerImpl(
        contextProvider.get(),
        facilityRepositoryProvider.get(),
        schedulesRepositoryProvider.get(),
        timeProvider.get(),
        themeParksProvider.get(),
        facilityConfigProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get() is called.
   */
  public static BrivaNiaManagerImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FacilityRepository> facilityRepositoryProvider,
      javax.inject.Provider<SchedulesRepository> schedulesRepositoryProvider,
      javax.inject.Provider<Time> timeProvider,
      javax.inject.Provider<List<ParkHourEntry>> themeParksProvider,
      javax.inject.Provider<FacilityConfig> facilityConfigProvider) {
    return new BrivaNiaManagerImpl_Factory(
        contextProvider,
        facilityRepositoryProvider,
        schedulesRepositoryProvider,
        timeProvider,
        themeParksProvider,
        facilityConfigProvider);
  }
}
