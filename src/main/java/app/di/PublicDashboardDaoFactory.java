package app.di;

import com.evtetec.wdpro.facility.dto.DashboardDTO;

import app.dashboard.store.DashboardDtoDao;
import app.dashboard.store.PublicDocumentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the PublicDocumentDao for DashboardDTO, the type DashboardDaoFactory2 yields, into a
 * DashboardDtoDao by way of DashboardModule2.provideSecureRepository.
 */
public final class PublicDashboardDaoFactory implements Factory<DashboardDtoDao> {
  private final DashboardModule2 module;

  private final Provider<PublicDocumentDao<DashboardDTO>> publicDaoProvider;

  public PublicDashboardDaoFactory(DashboardModule2 module,
      Provider<PublicDocumentDao<DashboardDTO>> publicDaoProvider) {
    this.module = module;
    this.publicDaoProvider = publicDaoProvider;
  }

  public static PublicDashboardDaoFactory create(DashboardModule2 module,
      Provider<PublicDocumentDao<DashboardDTO>> publicDaoProvider) {
    return new PublicDashboardDaoFactory(module, publicDaoProvider);
  }

  public static DashboardDtoDao providePublicDashboardDao(DashboardModule2 instance,
      PublicDocumentDao<DashboardDTO> publicDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureRepository(publicDao));
  }

  /**
   * The inner DAO is fetched on each call. Whether the wrapper is reused rests with DashboardModule2 and
   * the provider's scope, not with this class.
   */
  @Override
  public DashboardDtoDao get() {
    return providePublicDashboardDao(module, publicDaoProvider.get());
  }
}
