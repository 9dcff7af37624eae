/*
 * Produces the FeaturedHappeningRepository from four inputs: a DBManager, a FacilityRepository,
 * AppVersionUtils and a Context. get() hands the stored providers to provideInstance, which
 * resolves them and calls the module's providesFeaturedHappeningsRepository through
 * proxyProvidesFeaturedHappeningsRepository. The repository is given both the database manager and
 * the facility repository, and the facility repository is itself built from a DBManager in
 * HKDLModule_ProvidesFacilityRepositoryFactory.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FeaturedHappeningRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesFeaturedHappeningsRepositoryFactory implements Factory<FeaturedHappeningRepository> {
  private final HKDLModule module;

  private final Provider<DBManager> dbManagerProvider;

  /**
   * If this is bound through HKDLModule_ProvidesFacilityRepositoryFactory, resolving it asks for a
   * DBManager again. Unless the graph shares that DBManager, one get() here can then produce two
   * of them.
   */
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<Context> contextProvider;

  public HKDLModule_ProvidesFeaturedHappeningsRepositoryFactory(HKDLModule module,
      Provider<DBManager> dbManagerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeaturedHappeningRepository get() {
    return provideInstance(module, dbManagerProvider, facilityRepositoryProvider, appVersionUtilsProvider, contextProvider);
  }

  public static FeaturedHappeningRepository provideInstance(HKDLModule module,
      Provider<DBManager> dbManagerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider, Provider<Context> contextProvider) {
    // Resolves in the order DBManager, FacilityRepository, version utils, context. A throw from
    // any of them skips the rest and the module call.
    return proxyProvidesFeaturedHappeningsRepository(module, dbManagerProvider.get(), facilityRepositoryProvider.get(), appVersionUtilsProvider.get(), contextProvider.get());
  }

  public static HKDLModule_ProvidesFeaturedHappeningsRepositoryFactory create(HKDLModule module,
      Provider<DBManager> dbManagerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider, Provider<Context> contextProvider) {
    return new HKDLModule_ProvidesFeaturedHappeningsRepositoryFactory(module, dbManagerProvider, facilityRepositoryProvider, appVersionUtilsProvider, contextProvider);
  }

  public static FeaturedHappeningRepository proxyProvidesFeaturedHappeningsRepository(
      HKDLModule instance, DBManager dbManager, FacilityRepository facilityRepository,
      AppVersionUtils appVersionUtils, Context context) {
    // A null repository from the module becomes a NullPointerException here, so injected consumers
    // never see null.
    return Preconditions.checkNotNull(instance.providesFeaturedHappeningsRepository(dbManager, facilityRepository, appVersionUtils, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
