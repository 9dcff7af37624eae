/*
 * Dagger factory for the PublicDocumentDao of ThemeableHeaderDataDTO: get() resolves a single
 * DatabaseSyncManager and passes it to ThemeableHeaderModule.providePublicDao through the static
 * providePublicDao. It takes the fewest inputs of the three DAO factories, and a null from the
 * module throws NullPointerException.
 */
package app.di5;

import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO;

import javax.inject.Provider;

import app.dashboard.store.PublicDocumentDao;
import app.sync.DatabaseSyncManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicDaoFactory implements Factory<PublicDocumentDao<ThemeableHeaderDataDTO>> {
  private final ThemeableHeaderModule module;

  private final Provider<DatabaseSyncManager> publicDBProvider;

  public PublicDaoFactory(ThemeableHeaderModule module,
      Provider<DatabaseSyncManager> publicDBProvider) {
    this.module = module;
    this.publicDBProvider = publicDBProvider;
  }

  @Override
  public PublicDocumentDao<ThemeableHeaderDataDTO> get() {
    return providePublicDao(module, publicDBProvider.get());
  }

  public static PublicDaoFactory create(ThemeableHeaderModule module,
      Provider<DatabaseSyncManager> publicDBProvider) {
    return new PublicDaoFactory(module, publicDBProvider);
  }

  /**
   * Callable directly with an already resolved DatabaseSyncManager, bypassing the provider.
   */
  public static PublicDocumentDao<ThemeableHeaderDataDTO> providePublicDao(
      ThemeableHeaderModule instance, DatabaseSyncManager publicDB) {
    return Preconditions.checkNotNullFromProvides(instance.providePublicDao(publicDB));
  }
}
