/*
 * Dagger-style factory producing a new ListingByStoreUseCase from a UiConfigUseCase2 resolved
 * through its provider on every get(); RepositoryFactory is one Factory able to supply that use
 * case.
 */
package app.factory;

import javax.inject.Provider;

public final class ModelFactory implements dagger.internal.Factory<ListingByStoreUseCase> {
  private final Provider<UiConfigUseCase2> publicDaoProvider;
 
  public ModelFactory(Provider<UiConfigUseCase2> publicDaoProvider) {
    this.publicDaoProvider = publicDaoProvider;
  }

  public static ModelFactory create(Provider<UiConfigUseCase2> publicDaoProvider) {
    return new ModelFactory(publicDaoProvider);
  }

  public static ListingByStoreUseCase newInstance(UiConfigUseCase2 publicDao) {
    return new ListingByStoreUseCase(publicDao);
  }

  @Override
  public ListingByStoreUseCase get() {
    return newInstance(publicDaoProvider.get());
  }
}
