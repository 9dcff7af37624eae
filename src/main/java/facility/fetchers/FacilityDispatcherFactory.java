/*
 * Supplies WaitTimesFetcher objects built from a facility data service and a coroutine dispatcher.
 * The providers are stored at construction and read only when get runs, so the dependencies are
 * fetched lazily, once for each fetcher created. In this file, newInstance is the only place the
 * constructor is called.
 */
package facility.fetchers;

import app.facility.FacilityDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FacilityDispatcherFactory implements Factory<WaitTimesFetcher> {
  private final Provider<FacilityDataService> facilityManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public FacilityDispatcherFactory(Provider<FacilityDataService> facilityManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.facilityManagerProvider = facilityManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static FacilityDispatcherFactory create(Provider<FacilityDataService> facilityManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new FacilityDispatcherFactory(facilityManagerProvider, backgroundDispatcherProvider);
  }

  /**
   * Takes ready values instead of providers, in the same argument order as the WaitTimesFetcher
   * constructor.
   */
  public static WaitTimesFetcher newInstance(FacilityDataService facilityManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new WaitTimesFetcher(facilityManager, backgroundDispatcher);
  }

  @Override
  public WaitTimesFetcher get() {
    return newInstance(facilityManagerProvider.get(), backgroundDispatcherProvider.get());
  }
}
