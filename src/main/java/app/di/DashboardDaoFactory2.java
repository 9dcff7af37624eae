/*
 * Creates the PublicDocumentDao for DashboardDTO documents by handing the DatabaseManager to
 * DashboardModule2.provideDashboardDao. Each get() fetches the DatabaseManager and calls the
 * module again, so no DAO is cached here. PublicDashboardDaoFactory consumes this same type.
 */
package app.di;

import com.evtetec.wdpro.facility.dto.DashboardDTO;

import app.dashboard.store.PublicDocumentDao;
import app.sync.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDaoFactory2 implements Factory<PublicDocumentDao<DashboardDTO>> {
  private final DashboardModule2 module;

  private final Provider<DatabaseManager> dbManagerProvider;

  public DashboardDaoFactory2(DashboardModule2 module,
      Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DashboardDaoFactory2 create(DashboardModule2 module,
      Provider<DatabaseManager> dbManagerProvider) {
    return new DashboardDaoFactory2(module, dbManagerProvider);
  }

  public static PublicDocumentDao<DashboardDTO> provideDashboardDao(DashboardModule2 instance,
      DatabaseManager dbManager) {
    // A null DAO from the module throws NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardDao(dbManager));
  }

  @Override
  public PublicDocumentDao<DashboardDTO> get() {
    return provideDashboardDao(module, dbManagerProvider.get());
  }
}
