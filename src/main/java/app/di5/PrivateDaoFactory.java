/*
 * Dagger factory that builds the PrivateDocumentDao for ThemeableHeaderDataDTO documents through
 * ThemeableHeaderModule. Each get() pulls four dependencies from their providers, a
 * DatabaseSyncManager, a DatabaseManager, a WeldeRelConfig and a UserSessionCache, and forwards
 * them through the static providePrivateDao, which rejects a null result from the module. Nothing
 * is cached here, so every get() runs the module method again with inputs resolved anew.
 */
package app.di5;

import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO;

import javax.inject.Provider;

import app.dashboard.store.PrivateDocumentDao;
import app.welderel.WeldeRelConfig;
import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;
import auth2.UserSessionCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateDaoFactory implements Factory<PrivateDocumentDao<ThemeableHeaderDataDTO>> {
  private final ThemeableHeaderModule module;

  /**
   * Named publicDB but typed DatabaseSyncManager, the same type the other DAO factories take;
   * which instance arrives depends on the component's binding for this provider.
   */
  private final Provider<DatabaseSyncManager> publicDBProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<WeldeRelConfig> weldeRelConfigProvider;

  /**
   * Supplies the UserSessionCache passed as the last argument, cbAuthStorage.
   */
  private final Provider<UserSessionCache> cbAuthStorageProvider;

  public PrivateDaoFactory(ThemeableHeaderModule module,
      Provider<DatabaseSyncManager> publicDBProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<UserSessionCache> cbAuthStorageProvider) {
    this.module = module;
    this.publicDBProvider = publicDBProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.weldeRelConfigProvider = weldeRelConfigProvider;
    this.cbAuthStorageProvider = cbAuthStorageProvider;
  }

  @Override
  public PrivateDocumentDao<ThemeableHeaderDataDTO> get() {
    // Keep the order publicDB, dbManager, weldeRelConfig, cbAuthStorage. It must match
    // providePrivateDao and the module method it forwards to.
    return providePrivateDao(module, publicDBProvider.get(), dbManagerProvider.get(), weldeRelConfigProvider.get(), cbAuthStorageProvider.get());
  }

  public static PrivateDaoFactory create(ThemeableHeaderModule module,
      Provider<DatabaseSyncManager> publicDBProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<UserSessionCache> cbAuthStorageProvider) {
    return new PrivateDaoFactory(module, publicDBProvider, dbManagerProvider, weldeRelConfigProvider, cbAuthStorageProvider);
  }

  /**
   * Throws NullPointerException if the module's providePrivateDao returns null, so callers never
   * receive a null DAO.
   */
  public static PrivateDocumentDao<ThemeableHeaderDataDTO> providePrivateDao(
      ThemeableHeaderModule instance, DatabaseSyncManager publicDB, DatabaseManager dbManager,
      WeldeRelConfig weldeRelConfig, UserSessionCache cbAuthStorage) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivateDao(publicDB, dbManager, weldeRelConfig, cbAuthStorage));
  }
}
