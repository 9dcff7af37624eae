/*
 * Wires a WeldeRelSource from two databases, app and install data, configuration, authentication,
 * a cache, a banner API, crash reporting, auth storage and a scheduled executor. create stores the
 * providers, get() resolves them, and newInstance forwards the resolved values to the constructor
 * unchanged. The two Database providers share one type and differ only by position, so publicDB
 * must stay first and semiPrivateDB second everywhere. Swapping them in create or newInstance
 * would still compile and would hand the source the wrong database.
 */
package com.evtetec.wdpro.park.dashboard.module.welderel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.dash.dash_secure.WeldeRelConfig;
import com.evtetec.wdpro.dash.dash_secure.WeldeRelManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import util.AppVersionUtils;

import database.Database;
import database.DatabaseManager;

import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;

import instance.AppInstanceId;

import storage.Dao;
import cache.DashboardCache;
import app.tracking.CrashHelper;
import banner.PremierBannerApi;
import authstorage.CbAuthStorage;

/**
 * Builds a WeldeRelSource from fourteen providers. Each get() constructs a new source and reads
 * every provider once, so a provider that throws stops construction.
 */
public final class WeldeRelSource_Factory implements Factory<WeldeRelSource> {
  /**
   * Same type as the next field, so only its position in the argument lists marks it as the public
   * database.
   */
  private final Provider<Database> publicDBProvider;

  private final Provider<Database> semiPrivateDBProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<AppInstanceId> appInstanceIdProvider;

  /**
   * The provider supplies an Optional, which can be empty; the factory passes it through without
   * unwrapping, so the source has to handle the empty case itself.
   */
  private final Provider<Optional<WeldeRelManager>> weldeRelManagerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<WeldeRelConfig> weldeRelConfigProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * WeldeRelConfigDto is not imported, so it resolves from this package.
   */
  private final Provider<Dao<WeldeRelConfigDto>> weldeRelConfigPublicDaoProvider;

  private final Provider<DashboardCache> dashboardCacheProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<PremierBannerApi> premierBannerApiProvider;

  private final Provider<CbAuthStorage> cbAuthStorageProvider;

  /**
   * The executor is only passed through; nothing in this factory starts it or shuts it down.
   */
  private final Provider<ScheduledExecutorService> executorServiceProvider;

  /**
   * Private, so instances come only from create; no provider is checked for null, so a null
   * provider fails only at the first get().
   */
  private WeldeRelSource_Factory(Provider<Database> publicDBProvider,
      Provider<Database> semiPrivateDBProvider, Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<Optional<WeldeRelManager>> weldeRelManagerProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Dao<WeldeRelConfigDto>> weldeRelConfigPublicDaoProvider,
      Provider<DashboardCache> dashboardCacheProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<PremierBannerApi> premierBannerApiProvider,
      Provider<CbAuthStorage> cbAuthStorageProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    this.publicDBProvider = publicDBProvider;
    this.semiPrivateDBProvider = semiPrivateDBProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.weldeRelManagerProvider = weldeRelManagerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.weldeRelConfigProvider = weldeRelConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.weldeRelConfigPublicDaoProvider = weldeRelConfigPublicDaoProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.premierBannerApiProvider = premierBannerApiProvider;
    this.cbAuthStorageProvider = cbAuthStorageProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public WeldeRelSource get() {
    // Java evaluates arguments left to right, so publicDB is resolved first and the executor last.
    // If, for example, the tenth provider throws, the first nine values have already been obtained
    // and are then dropped.
    return newInstance(publicDBProvider.get(), semiPrivateDBProvider.get(), appVersionUtilsProvider.get(), appInstanceIdProvider.get(), weldeRelManagerProvider.get(), dbManagerProvider.get(), weldeRelConfigProvider.get(), authenticationManagerProvider.get(), weldeRelConfigPublicDaoProvider.get(), dashboardCacheProvider.get(), crashHelperProvider.get(), premierBannerApiProvider.get(), cbAuthStorageProvider.get(), executorServiceProvider.get());
  }

  /**
   * The fourteen parameters must come in the constructor's order, because the two Database
   * providers can be swapped without a compile error.
   */
  public static WeldeRelSource_Factory create(Provider<Database> publicDBProvider,
      Provider<Database> semiPrivateDBProvider, Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<Optional<WeldeRelManager>> weldeRelManagerProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Dao<WeldeRelConfigDto>> weldeRelConfigPublicDaoProvider,
      Provider<DashboardCache> dashboardCacheProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<PremierBannerApi> premierBannerApiProvider,
      Provider<CbAuthStorage> cbAuthStorageProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    return new WeldeRelSource_Factory(publicDBProvider, semiPrivateDBProvider, appVersionUtilsProvider, appInstanceIdProvider, weldeRelManagerProvider, dbManagerProvider, weldeRelConfigProvider, authenticationManagerProvider, weldeRelConfigPublicDaoProvider, dashboardCacheProvider, crashHelperProvider, premierBannerApiProvider, cbAuthStorageProvider, executorServiceProvider);
  }

  /**
   * Builds a source from values that are already resolved, skipping the providers; it takes the
   * same fourteen arguments in the same order as get().
   */
  public static WeldeRelSource newInstance(Database publicDB, Database semiPrivateDB,
      AppVersionUtils appVersionUtils, AppInstanceId appInstanceId,
      Optional<WeldeRelManager> weldeRelManager, DatabaseManager dbManager,
      WeldeRelConfig weldeRelConfig, AuthenticationManager authenticationManager,
      Dao<WeldeRelConfigDto> weldeRelConfigPublicDao, DashboardCache dashboardCache,
      CrashHelper crashHelper, PremierBannerApi premierBannerApi, CbAuthStorage cbAuthStorage,
      ScheduledExecutorService executorService) {
    return new WeldeRelSource(publicDB, semiPrivateDB, appVersionUtils, appInstanceId, weldeRelManager, dbManager, weldeRelConfig, authenticationManager, weldeRelConfigPublicDao, dashboardCache, crashHelper, premierBannerApi, cbAuthStorage, executorService);
  }
}
