/*
 * Builds a RenlaTixViewModel from a FacilitySorter, an Otto Bus and the facility data service. The
 * constructor stores one provider for each, get() resolves them, and the static newInstance passes
 * them to the view model constructor in that order.
 */
package app.facility5;

import app.facility.list.FacilitySorter;
import app.facility.FacilityDataService;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderItemSorterFactory implements Factory<RenlaTixViewModel> {
    private final Provider<Bus> busProvider;
    private final Provider<FacilityDataService> facilityManagerProvider;
    private final Provider<FacilitySorter> finderItemSorterProvider;

    /**
     * The parameters are positional: provider is the sorter, provider2 the bus and provider3 the
     * data service. Because the three types differ, the compiler rejects a misplaced argument.
     */
    public FinderItemSorterFactory(Provider<FacilitySorter> provider, Provider<Bus> provider2, Provider<FacilityDataService> provider3) {
        this.finderItemSorterProvider = provider;
        this.busProvider = provider2;
        this.facilityManagerProvider = provider3;
    }

    public static FinderItemSorterFactory create(Provider<FacilitySorter> provider, Provider<Bus> provider2, Provider<FacilityDataService> provider3) {
        return new FinderItemSorterFactory(provider, provider2, provider3);
    }

    public static RenlaTixViewModel newInstance(FacilitySorter finderItemSorter, Bus bus, FacilityDataService facilityDataService) {
        return new RenlaTixViewModel(finderItemSorter, bus, facilityDataService);
    }

    @Override
    public RenlaTixViewModel get() {
        // Returns a new RenlaTixViewModel on every call, built from freshly resolved dependencies.
        return newInstance(this.finderItemSorterProvider.get(), this.busProvider.get(), this.facilityManagerProvider.get());
    }
}
