/*
 * Builds the mobile-network repository on request. get() reads a DBManager from the stored
 * provider and passes it to DashboardModule.provideMobileNetworkRepository, which looks up the
 * "finder.60900" database by name and wraps it with the MOBILE_NETWORK channel. No result is kept,
 * so each get() yields a new DAO object.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideMobileNetworkRepositoryFactory implements Factory<MobileNetworkRepository> {
  private final DashboardModule module;

  private final Provider<DBManager> dbManagerProvider;

  public DashboardModule_ProvideMobileNetworkRepositoryFactory(DashboardModule module,
      Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public MobileNetworkRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static MobileNetworkRepository provideInstance(DashboardModule module,
      Provider<DBManager> dbManagerProvider) {
    // The DBManager provider is read on every call.
    return proxyProvideMobileNetworkRepository(module, dbManagerProvider.get());
  }

  public static DashboardModule_ProvideMobileNetworkRepositoryFactory create(DashboardModule module,
      Provider<DBManager> dbManagerProvider) {
    return new DashboardModule_ProvideMobileNetworkRepositoryFactory(module, dbManagerProvider);
  }

  public static MobileNetworkRepository proxyProvideMobileNetworkRepository(
      DashboardModule instance, DBManager dbManager) {
    // A null from the module method throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideMobileNetworkRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
