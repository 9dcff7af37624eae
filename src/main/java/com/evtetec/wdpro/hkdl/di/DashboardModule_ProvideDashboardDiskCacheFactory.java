/*
 * Builds the dashboard disk cache on request. get() takes a DBManager from the stored provider and
 * passes it to DashboardModule.provideDashboardDiskCache, which looks up the named database and
 * wraps it in a cache. The factory keeps no result, so each get() asks DBManager for the database
 * again and creates a new cache object.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.park.dashboard.DashboardCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardDiskCacheFactory implements Factory<DashboardCache> {
  private final DashboardModule module;

  private final Provider<DBManager> dbManagerProvider;

  public DashboardModule_ProvideDashboardDiskCacheFactory(DashboardModule module,
      Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DashboardCache get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static DashboardCache provideInstance(DashboardModule module,
      Provider<DBManager> dbManagerProvider) {
    return proxyProvideDashboardDiskCache(module, dbManagerProvider.get());
  }

  public static DashboardModule_ProvideDashboardDiskCacheFactory create(DashboardModule module,
      Provider<DBManager> dbManagerProvider) {
    return new DashboardModule_ProvideDashboardDiskCacheFactory(module, dbManagerProvider);
  }

  public static DashboardCache proxyProvideDashboardDiskCache(DashboardModule instance,
      DBManager dbManager) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideDashboardDiskCache(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
