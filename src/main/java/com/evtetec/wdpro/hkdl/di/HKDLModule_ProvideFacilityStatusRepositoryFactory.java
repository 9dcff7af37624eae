/*
 * Supplies a FacilityStatusRepository by resolving a DBManager and passing it to
 * HKDLModule.provideFacilityStatusRepository. The flow runs from get() through provideInstance to
 * the static proxy, where the module is invoked and a null result is rejected. The module and
 * provider given to the constructor are shared by every later call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideFacilityStatusRepositoryFactory implements Factory<FacilityStatusRepository> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideFacilityStatusRepositoryFactory(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public FacilityStatusRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static FacilityStatusRepository provideInstance(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    // The provider is read on every call; whether the same DBManager comes back each time depends
    // on how that provider is scoped.
    return proxyProvideFacilityStatusRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideFacilityStatusRepositoryFactory create(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideFacilityStatusRepositoryFactory(module, dbManagerProvider);
  }

  public static FacilityStatusRepository proxyProvideFacilityStatusRepository(HKDLModule instance,
      DBManager dbManager) {
    // A null repository from the module becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideFacilityStatusRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
