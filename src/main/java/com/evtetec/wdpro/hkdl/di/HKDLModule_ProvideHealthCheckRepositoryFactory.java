/*
 * Supplies a HealthCheckRepository that HKDLModule builds from a DBManager. get() forwards to
 * provideInstance, which resolves the DBManager provider and passes the value to
 * proxyProvideHealthCheckRepository, where the module is called and a null result is refused. Each
 * get() repeats the whole chain, because this factory keeps no instance.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.HealthCheckRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideHealthCheckRepositoryFactory
    implements Factory<HealthCheckRepository> {
  private final HKDLModule module;

  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideHealthCheckRepositoryFactory(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public HealthCheckRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static HealthCheckRepository provideInstance(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // The DBManager provider is resolved before the module call, so a failure there stops the
    // chain before the module runs.
    return proxyProvideHealthCheckRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideHealthCheckRepositoryFactory create(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideHealthCheckRepositoryFactory(module, dbManagerProvider);
  }

  public static HealthCheckRepository proxyProvideHealthCheckRepository(
      HKDLModule instance, DBManager dbManager) {
    return Preconditions.checkNotNull(
        instance.provideHealthCheckRepository(dbManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
