/*
 * Produces the dashboard repository on request by feeding a DBManager and an AppVersionUtils, each
 * read from its own provider, into DashboardModule.provideDashboardRepository. get() and the
 * static provideInstance both end in proxyProvideDashboardRepository, which calls the module and
 * rejects a null result. Nothing is cached here, so each get() yields a new DAO.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final DashboardModule module;

  private final Provider<DBManager> dbManagerProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  public DashboardModule_ProvideDashboardRepositoryFactory(DashboardModule module,
      Provider<DBManager> dbManagerProvider, Provider<AppVersionUtils> appVersionUtilsProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public DashboardRepository get() {
    return provideInstance(module, dbManagerProvider, appVersionUtilsProvider);
  }

  public static DashboardRepository provideInstance(DashboardModule module,
      Provider<DBManager> dbManagerProvider, Provider<AppVersionUtils> appVersionUtilsProvider) {
    // Both providers are read on every call, the DBManager one first, before the module method
    // runs.
    return proxyProvideDashboardRepository(module, dbManagerProvider.get(), appVersionUtilsProvider.get());
  }

  /**
   * Keeps the providers without reading them, so any failure in obtaining the dependencies shows
   * up at get(), not here.
   */
  public static DashboardModule_ProvideDashboardRepositoryFactory create(DashboardModule module,
      Provider<DBManager> dbManagerProvider, Provider<AppVersionUtils> appVersionUtilsProvider) {
    return new DashboardModule_ProvideDashboardRepositoryFactory(module, dbManagerProvider, appVersionUtilsProvider);
  }

  public static DashboardRepository proxyProvideDashboardRepository(DashboardModule instance,
      DBManager dbManager, AppVersionUtils appVersionUtils) {
    return Preconditions.checkNotNull(instance.provideDashboardRepository(dbManager, appVersionUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
