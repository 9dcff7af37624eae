/*
 * Feeds the DatabaseManager and the AppVersionChecker into DashboardModule.provideDashboardSource
 * to build the DashboardSource. The get() path and the static path meet in provideFinderDao.
 */
package app.di;

import app.facility.data.DashboardSource;
import app.glue.AppVersionChecker;
import app.sync.DatabaseManager;

import javax.inject.Provider;

/**
 * Builds the DashboardSource from DashboardModule.provideDashboardSource. It holds providers only, so
 * nothing is created until get().
 */
public final class DbManagerAppVersionFactory implements dagger.internal.Factory<DashboardSource> {
  private final DashboardModule module;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  public DbManagerAppVersionFactory(DashboardModule module,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public DashboardSource get() {
    // Both providers are read on each get(), so every call hands the module whatever instances
    // those providers return at that moment.
    return provideFinderDao(module, dbManagerProvider.get(), appVersionUtilsProvider.get());
  }

  public static DbManagerAppVersionFactory create(DashboardModule module,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    return new DbManagerAppVersionFactory(module, dbManagerProvider, appVersionUtilsProvider);
  }

  /**
   * Despite its name, this calls provideDashboardSource and throws NullPointerException if that
   * returns null.
   */
  public static DashboardSource provideFinderDao(DashboardModule module,
      DatabaseManager dbManager, AppVersionChecker appVersionUtils) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDashboardSource(dbManager, appVersionUtils));
  }
}
