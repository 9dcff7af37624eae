/*
 * Builds a MealPeriodRepository from three dependencies, a DBManager, a Time and a
 * FacilityRepository, through HKDLModule.provideMealPeriodRepository. get() passes the module and
 * the three providers to provideInstance, which resolves each provider and calls
 * proxyProvideMealPeriodRepository, and that method calls the module and rejects null. No instance
 * is kept, so every get() resolves all three providers again and asks the module for a new result.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideMealPeriodRepositoryFactory
    implements Factory<MealPeriodRepository> {
  private final HKDLModule module;

  private final Provider<DBManager> dbManagerProvider;

  private final Provider<Time> timeProvider;

  /**
   * Held as a Provider like the others, so the FacilityRepository is obtained only when get()
   * runs.
   */
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  public HKDLModule_ProvideMealPeriodRepositoryFactory(
      HKDLModule module,
      Provider<DBManager> dbManagerProvider,
      Provider<Time> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.timeProvider = timeProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
  }

  @Override
  public MealPeriodRepository get() {
    return provideInstance(module, dbManagerProvider, timeProvider, facilityRepositoryProvider);
  }

  public static MealPeriodRepository provideInstance(
      HKDLModule module,
      Provider<DBManager> dbManagerProvider,
      Provider<Time> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    // Java evaluates these arguments left to right, so the DBManager, Time and FacilityRepository
    // providers are called in that order. If one throws, the later providers and the module are
    // skipped.
    return proxyProvideMealPeriodRepository(
        module, dbManagerProvider.get(), timeProvider.get(), facilityRepositoryProvider.get());
  }

  public static HKDLModule_ProvideMealPeriodRepositoryFactory create(
      HKDLModule module,
      Provider<DBManager> dbManagerProvider,
      Provider<Time> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    return new HKDLModule_ProvideMealPeriodRepositoryFactory(
        module, dbManagerProvider, timeProvider, facilityRepositoryProvider);
  }

  public static MealPeriodRepository proxyProvideMealPeriodRepository(
      HKDLModule instance,
      DBManager dbManager,
      Time time,
      FacilityRepository facilityRepository) {
    return Preconditions.checkNotNull(
        instance.provideMealPeriodRepository(dbManager, time, facilityRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
