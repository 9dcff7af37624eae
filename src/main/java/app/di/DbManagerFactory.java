/*
 * Produces the DpaCardSource by passing the current DatabaseManager to
 * DashboardModule.provideDpaCardSource and null-checking the result.
 */
package app.di;

import app.facility.data.DpaCardSource;
import app.sync.DatabaseManager;

import javax.inject.Provider;

/**
 * Makes the DpaCardSource from DashboardModule.provideDpaCardSource. It needs only the database
 * manager, which is fetched again on every get().
 */
public final class DbManagerFactory implements dagger.internal.Factory<DpaCardSource> {
  private final DashboardModule module;

  private final Provider<DatabaseManager> dbManagerProvider;

  public DbManagerFactory(DashboardModule module,
      Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DpaCardSource get() {
    // No result is kept, so two get() calls yield whatever two provideDpaCardSource calls return.
    return provideDbManager(module, dbManagerProvider.get());
  }

  public static DbManagerFactory create(DashboardModule module,
      Provider<DatabaseManager> dbManagerProvider) {
    return new DbManagerFactory(module, dbManagerProvider);
  }

  /**
   * The method is named for the database manager but returns the DpaCardSource. A caller already
   * holding a DatabaseManager can use it without a factory instance.
   */
  public static DpaCardSource provideDbManager(DashboardModule module, DatabaseManager dbManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDpaCardSource(dbManager));
  }
}
