/*
 * Provides a DynamicActionSheetRepository by handing a DBManager to
 * HKDLModule.provideDynamicActionSheetRepository. get() forwards the stored module and provider to
 * provideInstance. provideInstance resolves the DBManager and calls the static proxy, where the
 * module result is null-checked. The proxy can also be called directly by code that already holds
 * a DBManager, without going through a Provider.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.DynamicActionSheetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideDynamicActionSheetRepositoryFactory implements Factory<DynamicActionSheetRepository> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideDynamicActionSheetRepositoryFactory(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DynamicActionSheetRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static DynamicActionSheetRepository provideInstance(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // The DBManager provider is asked afresh on every call; this factory caches neither it nor the
    // repository.
    return proxyProvideDynamicActionSheetRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideDynamicActionSheetRepositoryFactory create(HKDLModule module,
      Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideDynamicActionSheetRepositoryFactory(module, dbManagerProvider);
  }

  public static DynamicActionSheetRepository proxyProvideDynamicActionSheetRepository(HKDLModule instance,
      DBManager dbManager) {
    // A null repository from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDynamicActionSheetRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
