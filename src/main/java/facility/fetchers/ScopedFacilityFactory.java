/*
 * Builds FinderCategoryFetcher objects from a facility data service and a coroutine dispatcher,
 * both taken from providers. The providers are kept as given, and they are read only inside get,
 * which passes the two values to newInstance to call the FinderCategoryFetcher constructor.
 */
package facility.fetchers;

import app.facility.FacilityDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopedFacilityFactory implements Factory<FinderCategoryFetcher> {
  private final Provider<FacilityDataService> facilityManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public ScopedFacilityFactory(Provider<FacilityDataService> facilityManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.facilityManagerProvider = facilityManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static ScopedFacilityFactory create(Provider<FacilityDataService> facilityManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ScopedFacilityFactory(facilityManagerProvider, backgroundDispatcherProvider);
  }

  public static FinderCategoryFetcher newInstance(FacilityDataService facilityManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new FinderCategoryFetcher(facilityManager, backgroundDispatcher);
  }

  @Override
  public FinderCategoryFetcher get() {
    // Both providers are read anew on each call, and a new FinderCategoryFetcher is constructed
    // every time.
    return newInstance(facilityManagerProvider.get(), backgroundDispatcherProvider.get());
  }
}
