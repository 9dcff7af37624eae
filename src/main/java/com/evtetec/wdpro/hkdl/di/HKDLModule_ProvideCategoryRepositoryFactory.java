/*
 * Turns a DBManager into a FacilityCategoryRepository through
 * HKDLModule.provideCategoryRepository. get() delegates to provideInstance, which resolves the
 * DBManager and passes it to the static proxy. The proxy calls the module and null-checks its
 * result. The module instance given at construction is reused by every call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.FacilityCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideCategoryRepositoryFactory implements Factory<FacilityCategoryRepository> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideCategoryRepositoryFactory(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public FacilityCategoryRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static FacilityCategoryRepository provideInstance(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // The provider is read on every get(), so this factory keeps no repository or DBManager of its
    // own.
    return proxyProvideCategoryRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideCategoryRepositoryFactory create(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideCategoryRepositoryFactory(module, dbManagerProvider);
  }

  public static FacilityCategoryRepository proxyProvideCategoryRepository(HKDLModule instance, DBManager dbManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCategoryRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
