/*
 * Builds FinderFiltersFetcher objects from a facility data service provider and a coroutine
 * dispatcher provider. create and the constructor only store the providers. get reads both and
 * passes them to newInstance, which calls the FinderFiltersFetcher constructor, so each get yields
 * a new fetcher.
 */
package facility.fetchers;

import app.facility.FacilityDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopedDispatcherFactory implements Factory<FinderFiltersFetcher> {
  private final Provider<FacilityDataService> facilityManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public ScopedDispatcherFactory(Provider<FacilityDataService> facilityManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.facilityManagerProvider = facilityManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static ScopedDispatcherFactory create(Provider<FacilityDataService> facilityManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ScopedDispatcherFactory(facilityManagerProvider, backgroundDispatcherProvider);
  }

  /**
   * Static entry point for a caller that already holds a service and a dispatcher and needs no
   * provider lookup.
   */
  public static FinderFiltersFetcher newInstance(FacilityDataService facilityManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new FinderFiltersFetcher(facilityManager, backgroundDispatcher);
  }

  @Override
  public FinderFiltersFetcher get() {
    return newInstance(facilityManagerProvider.get(), backgroundDispatcherProvider.get());
  }
}
