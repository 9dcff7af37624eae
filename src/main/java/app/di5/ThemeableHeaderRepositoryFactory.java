/*
 * Dagger factory for ThemeableHeaderRepository, combining the three DocumentDao types for
 * ThemeableHeaderDataDTO that the public, semi-private and private DAO factories in this package
 * produce. get() resolves each DAO from its provider in that order and hands all three, with the
 * module, to provideThemeableHeaderRepository, which calls the module and rejects a null
 * repository.
 */
package app.di5;

import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO;

import javax.inject.Provider;

import app.dashboard.store.PrivateDocumentDao;
import app.dashboard.store.PublicDocumentDao;
import app.dashboard.store.SemiPrivateDocumentDao;
import app.dashboard.store.ThemeableHeaderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeableHeaderRepositoryFactory implements Factory<ThemeableHeaderRepository> {
  private final ThemeableHeaderModule module;

  private final Provider<PublicDocumentDao<ThemeableHeaderDataDTO>> publicDaoProvider;

  private final Provider<SemiPrivateDocumentDao<ThemeableHeaderDataDTO>> semiPrivateDaoProvider;

  private final Provider<PrivateDocumentDao<ThemeableHeaderDataDTO>> privateDaoProvider;

  public ThemeableHeaderRepositoryFactory(ThemeableHeaderModule module,
      Provider<PublicDocumentDao<ThemeableHeaderDataDTO>> publicDaoProvider,
      Provider<SemiPrivateDocumentDao<ThemeableHeaderDataDTO>> semiPrivateDaoProvider,
      Provider<PrivateDocumentDao<ThemeableHeaderDataDTO>> privateDaoProvider) {
    this.module = module;
    this.publicDaoProvider = publicDaoProvider;
    this.semiPrivateDaoProvider = semiPrivateDaoProvider;
    this.privateDaoProvider = privateDaoProvider;
  }

  @Override
  public ThemeableHeaderRepository get() {
    // The DAOs are resolved public, semi-private, private before the module is called, so an
    // exception while building any DAO stops the repository from being made.
    return provideThemeableHeaderRepository(module, publicDaoProvider.get(), semiPrivateDaoProvider.get(), privateDaoProvider.get());
  }

  public static ThemeableHeaderRepositoryFactory create(ThemeableHeaderModule module,
      Provider<PublicDocumentDao<ThemeableHeaderDataDTO>> publicDaoProvider,
      Provider<SemiPrivateDocumentDao<ThemeableHeaderDataDTO>> semiPrivateDaoProvider,
      Provider<PrivateDocumentDao<ThemeableHeaderDataDTO>> privateDaoProvider) {
    return new ThemeableHeaderRepositoryFactory(module, publicDaoProvider, semiPrivateDaoProvider, privateDaoProvider);
  }

  /**
   * Each DAO parameter has a distinct type, so a wrong argument order will not compile; a null
   * from the module throws NullPointerException.
   */
  public static ThemeableHeaderRepository provideThemeableHeaderRepository(
      ThemeableHeaderModule instance, PublicDocumentDao<ThemeableHeaderDataDTO> publicDao,
      SemiPrivateDocumentDao<ThemeableHeaderDataDTO> semiPrivateDao,
      PrivateDocumentDao<ThemeableHeaderDataDTO> privateDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeableHeaderRepository(publicDao, semiPrivateDao, privateDao));
  }
}
