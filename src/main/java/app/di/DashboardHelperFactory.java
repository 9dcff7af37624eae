/*
 * Creates the dashboard CardCache by handing a DatabaseManager and a CrashHelper to
 * DashboardModule.provideDashboardCache. get resolves both providers on each call and forwards
 * them to the static provide, which throws a NullPointerException if the result is null.
 */
package app.di;

import app.dashboard.CardCache;
import app.sync.DatabaseManager;
import app.tracking.CrashHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardHelperFactory implements Factory<CardCache> {
  private final DashboardModule module;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DashboardHelperFactory(DashboardModule module,
      Provider<DatabaseManager> dbManagerProvider, Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  public static DashboardHelperFactory create(DashboardModule module,
      Provider<DatabaseManager> dbManagerProvider, Provider<CrashHelper> crashHelperProvider) {
    return new DashboardHelperFactory(module, dbManagerProvider, crashHelperProvider);
  }

  public static CardCache provide(DashboardModule module, DatabaseManager dbManager,
      CrashHelper crashHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideDashboardCache(dbManager, crashHelper));
  }

  @Override
  public CardCache get() {
    // The database manager is resolved before the crash helper because Java evaluates arguments
    // left to right; nothing is cached, so each call asks the module again.
    return provide(module, dbManagerProvider.get(), crashHelperProvider.get());
  }
}
