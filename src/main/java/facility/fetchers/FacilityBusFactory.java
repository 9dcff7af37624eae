/*
 * Builds SchedulesFetcher objects from a facility data service provider and an Otto bus provider.
 * get reads one value from each and passes them, in that order, to newInstance, which calls the
 * constructor.
 */
package facility.fetchers;

import app.facility.FacilityDataService;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityBusFactory implements Factory<SchedulesFetcher> {
  private final Provider<FacilityDataService> facilityManagerProvider;

  private final Provider<Bus> busProvider;

  public FacilityBusFactory(Provider<FacilityDataService> facilityManagerProvider,
      Provider<Bus> busProvider) {
    this.facilityManagerProvider = facilityManagerProvider;
    this.busProvider = busProvider;
  }

  public static FacilityBusFactory create(Provider<FacilityDataService> facilityManagerProvider,
      Provider<Bus> busProvider) {
    return new FacilityBusFactory(facilityManagerProvider, busProvider);
  }

  public static SchedulesFetcher newInstance(FacilityDataService facilityManager,
      Bus bus) {
    return new SchedulesFetcher(facilityManager, bus);
  }

  @Override
  public SchedulesFetcher get() {
    // Every get call constructs a new SchedulesFetcher.
    return newInstance(facilityManagerProvider.get(), busProvider.get());
  }
}
