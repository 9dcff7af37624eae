/*
 * Builds a FacilityDetailViewModel from three fetchers, one each for facilities, wait times and
 * schedules. Providers are stored at construction, resolved in get(), and passed through the
 * static newInstance to the view model constructor in the order facility, wait times, schedules.
 */
package app.facility5;

import dagger.internal.Factory;

import javax.inject.Provider;

import facility.fetchers.FacilityFetcher;
import facility.fetchers.SchedulesFetcher;
import facility.fetchers.WaitTimesFetcher;

public final class WaitTimesFactory implements Factory<FacilityDetailViewModel> {
    private final Provider<FacilityFetcher> facilityFetcherProvider;
    private final Provider<SchedulesFetcher> schedulesFetcherProvider;
    private final Provider<WaitTimesFetcher> waitTimesFetcherProvider;

    /**
     * The fields are declared alphabetically, but the constructor, create, newInstance and get()
     * all use the order facility, wait times, schedules. That shared order is what lines each
     * fetcher up with the matching view model parameter.
     */
    public WaitTimesFactory ( final Provider<FacilityFetcher> facilityFetcherProvider,
                             final Provider<WaitTimesFetcher> waitTimesFetcherProvider,
                             final Provider<SchedulesFetcher> schedulesFetcherProvider ) {
        this.facilityFetcherProvider = facilityFetcherProvider;
        this.waitTimesFetcherProvider = waitTimesFetcherProvider;
        this.schedulesFetcherProvider = schedulesFetcherProvider;
    }

    public static WaitTimesFactory create ( final Provider<FacilityFetcher> facilityFetcherProvider,
                                          final Provider<WaitTimesFetcher> waitTimesFetcherProvider,
                                          final Provider<SchedulesFetcher> schedulesFetcherProvider ) {
        return new WaitTimesFactory( facilityFetcherProvider, waitTimesFetcherProvider, schedulesFetcherProvider );
    }

    public static FacilityDetailViewModel newInstance ( final FacilityFetcher facilityFetcher,
                                                        final WaitTimesFetcher waitTimesFetcher,
                                                        final SchedulesFetcher schedulesFetcher ) {
        return new FacilityDetailViewModel( facilityFetcher, waitTimesFetcher, schedulesFetcher );
    }

    @Override
    public FacilityDetailViewModel get () {
        // Builds a new FacilityDetailViewModel per call. If a provider throws, the providers after
        // it are not called.
        return newInstance(
                facilityFetcherProvider.get(), waitTimesFetcherProvider.get(),
                schedulesFetcherProvider.get() );
    }
}
