/*
 * Produces CarouselCtaSource: get() takes a DatabaseManager and calls
 * DashboardModule.provideDashboardDao, which fetches the "finder.81202" database and wraps it in a
 * CarouselCTAsDao for the DASHBOARD feature.
 */
package app.di;

import javax.inject.Provider;

import app.sync.DatabaseManager;
import app.facility.data.CarouselCtaSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardDaoFactory implements Factory<CarouselCtaSource> {
  private final DashboardModule module;

  private final Provider<DatabaseManager> dbManagerProvider;

  public DashboardDaoFactory(
      DashboardModule module, Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public CarouselCtaSource get() {
    // The module method is marked @Singleton, but this factory keeps no instance, so each get()
    // builds a new DAO; sharing one needs a caching wrapper around the factory.
    return provideDashboardDao(module, dbManagerProvider.get());
  }

  public static DashboardDaoFactory create(
      DashboardModule module, Provider<DatabaseManager> dbManagerProvider) {
    return new DashboardDaoFactory(module, dbManagerProvider);
  }

  public static CarouselCtaSource provideDashboardDao(
      DashboardModule module, DatabaseManager databaseManager) {
    return Preconditions.checkNotNull(module.provideDashboardDao(databaseManager));
  }
}
