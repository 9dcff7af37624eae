/*
 * Dagger factory that turns a LocalizedFinderSorter into a FacilitySorter through the module's
 * provideWaitTimes. The static create and provideFinderItemSorter let generated component code
 * either hold a factory or call the module directly. get() does the latter with a freshly resolved
 * sorter.
 */
package app.dashboard.res;

import javax.inject.Provider;

import app.facility.list.FacilitySorter;
import app.facility.list.LocalizedFinderSorter;

public final class DefaultFinderItemSorterFactory implements dagger.internal.Factory<FacilitySorter> {
    private final Provider<LocalizedFinderSorter> defaultFinderItemSorterProvider;
    private final FacilityUiModule module;

    public DefaultFinderItemSorterFactory(FacilityUiModule facilityUiModule, Provider<LocalizedFinderSorter> provider) {
        this.module = facilityUiModule;
        this.defaultFinderItemSorterProvider = provider;
    }

    public static DefaultFinderItemSorterFactory create(FacilityUiModule facilityUiModule, Provider<LocalizedFinderSorter> provider) {
        return new DefaultFinderItemSorterFactory(facilityUiModule, provider);
    }

    /**
     * Rejects a null module result with NullPointerException; only the return value is checked,
     * not the sorter argument.
     */
    public static FacilitySorter provideFinderItemSorter(FacilityUiModule facilityUiModule, LocalizedFinderSorter localizedFinderSorter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideWaitTimes(localizedFinderSorter));
    }

    @Override
    public FacilitySorter get() {
        return provideFinderItemSorter(this.module, this.defaultFinderItemSorterProvider.get());
    }
}
