/*
 * Dagger factory for the SemiPrivateDocumentDao of ThemeableHeaderDataDTO: get() resolves two
 * DatabaseSyncManager instances and an AppInstanceId, then forwards them through
 * provideSemiPrivateDao to ThemeableHeaderModule, where a null result throws NullPointerException.
 */
package app.di5;

import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO;

import javax.inject.Provider;

import analytics.AppInstanceId;
import app.dashboard.store.SemiPrivateDocumentDao;
import app.sync.DatabaseSyncManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SemiPrivateDaoFactory implements Factory<SemiPrivateDocumentDao<ThemeableHeaderDataDTO>> {
  private final ThemeableHeaderModule module;

  /**
   * Both sync-manager providers share one type, so only their position tells them apart; the
   * component has to pass the public one first and the semi-private one second.
   */
  private final Provider<DatabaseSyncManager> publicDBProvider;

  private final Provider<DatabaseSyncManager> semiPrivateDBProvider;

  private final Provider<AppInstanceId> appInstanceIdProvider;

  public SemiPrivateDaoFactory(ThemeableHeaderModule module,
      Provider<DatabaseSyncManager> publicDBProvider,
      Provider<DatabaseSyncManager> semiPrivateDBProvider,
      Provider<AppInstanceId> appInstanceIdProvider) {
    this.module = module;
    this.publicDBProvider = publicDBProvider;
    this.semiPrivateDBProvider = semiPrivateDBProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
  }

  @Override
  public SemiPrivateDocumentDao<ThemeableHeaderDataDTO> get() {
    // Swapping the first two arguments would still compile because both are DatabaseSyncManager,
    // so keep publicDB before semiPrivateDB here and in the static method.
    return provideSemiPrivateDao(module, publicDBProvider.get(), semiPrivateDBProvider.get(), appInstanceIdProvider.get());
  }

  public static SemiPrivateDaoFactory create(ThemeableHeaderModule module,
      Provider<DatabaseSyncManager> publicDBProvider,
      Provider<DatabaseSyncManager> semiPrivateDBProvider,
      Provider<AppInstanceId> appInstanceIdProvider) {
    return new SemiPrivateDaoFactory(module, publicDBProvider, semiPrivateDBProvider, appInstanceIdProvider);
  }

  public static SemiPrivateDocumentDao<ThemeableHeaderDataDTO> provideSemiPrivateDao(
      ThemeableHeaderModule instance, DatabaseSyncManager publicDB,
      DatabaseSyncManager semiPrivateDB, AppInstanceId appInstanceId) {
    return Preconditions.checkNotNullFromProvides(instance.provideSemiPrivateDao(publicDB, semiPrivateDB, appInstanceId));
  }
}
