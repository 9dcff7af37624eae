/*
 * Supplies FinderConfigurationRepository instances by passing a DBManager to
 * HKDLModule.provideFinderConfigRepository. get() goes through provideInstance, which fetches the
 * DBManager from its provider, then through proxyProvideFinderConfigRepository, which calls the
 * module and rejects null. No instance is kept, so every get() builds a new result.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideFinderConfigRepositoryFactory
    implements Factory<FinderConfigurationRepository> {
  private final HKDLModule module;

  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideFinderConfigRepositoryFactory(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public FinderConfigurationRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static FinderConfigurationRepository provideInstance(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // The DBManager is fetched on each call, not at construction, so the provider is first used
    // only when an instance is requested.
    return proxyProvideFinderConfigRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideFinderConfigRepositoryFactory create(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideFinderConfigRepositoryFactory(module, dbManagerProvider);
  }

  public static FinderConfigurationRepository proxyProvideFinderConfigRepository(
      HKDLModule instance, DBManager dbManager) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFinderConfigRepository(dbManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
