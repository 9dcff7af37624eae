/*
 * Builds FacilityFetcher objects from three providers: the facility data service, an Otto event
 * bus and a coroutine dispatcher. create and the constructor only store the providers. get asks
 * each one for a value in constructor order and hands the values to newInstance, which calls the
 * FacilityFetcher constructor.
 */
package facility.fetchers;

import app.facility.FacilityDataService;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BusFactory implements Factory<FacilityFetcher> {
  private final Provider<FacilityDataService> facilityManagerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public BusFactory(Provider<FacilityDataService> facilityManagerProvider,
      Provider<Bus> busProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.facilityManagerProvider = facilityManagerProvider;
    this.busProvider = busProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static BusFactory create(Provider<FacilityDataService> facilityManagerProvider,
      Provider<Bus> busProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new BusFactory(facilityManagerProvider, busProvider, backgroundDispatcherProvider);
  }

  /**
   * Static so that a caller holding the three dependencies can build a fetcher without any
   * providers.
   */
  public static FacilityFetcher newInstance(FacilityDataService facilityManager, Bus bus,
      CoroutineDispatcher backgroundDispatcher) {
    return new FacilityFetcher(facilityManager, bus, backgroundDispatcher);
  }

  @Override
  public FacilityFetcher get() {
    // Each call to get constructs a new FacilityFetcher, even when the providers return the same
    // dependencies.
    return newInstance(facilityManagerProvider.get(), busProvider.get(), backgroundDispatcherProvider.get());
  }
}
