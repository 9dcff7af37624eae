/*
 * Builds the FacilityRepository from a DBManager through the module's providesFacilityRepository.
 * The DBManager is resolved from its provider each time get() runs, so the repository's database
 * dependency is created only on demand. The result is checked for null before it is returned.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.FacilityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesFacilityRepositoryFactory implements Factory<FacilityRepository> {
  private final HKDLModule module;

  /**
   * This is the same DBManager type that HKDLModule_ProvidesDatabasesFactory supplies. Whether
   * calls share one instance depends on how the graph binds it.
   */
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvidesFacilityRepositoryFactory(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public FacilityRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static FacilityRepository provideInstance(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    return proxyProvidesFacilityRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvidesFacilityRepositoryFactory create(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvidesFacilityRepositoryFactory(module, dbManagerProvider);
  }

  public static FacilityRepository proxyProvidesFacilityRepository(HKDLModule instance,
      DBManager dbManager) {
    return Preconditions.checkNotNull(instance.providesFacilityRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
