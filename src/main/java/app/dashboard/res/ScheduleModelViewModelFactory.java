/*
 * Dagger factory that supplies a ViewModel by passing a FacilityFinderViewModel2 to the module's
 * provideNearbyViewModel. The result is typed only as ViewModel for whoever injects it.
 */
package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.facility5.FacilityFinderViewModel2;

public final class ScheduleModelViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final Provider<FacilityFinderViewModel2> modelProvider;
    private final FacilityUiModule module;

    public ScheduleModelViewModelFactory(FacilityUiModule facilityUiModule, Provider<FacilityFinderViewModel2> provider) {
        this.module = facilityUiModule;
        this.modelProvider = provider;
    }

    public static ScheduleModelViewModelFactory create(FacilityUiModule facilityUiModule, Provider<FacilityFinderViewModel2> provider) {
        return new ScheduleModelViewModelFactory(facilityUiModule, provider);
    }

    public static ViewModel provideViewModel(FacilityUiModule facilityUiModule, FacilityFinderViewModel2 facilityFinderViewModel2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideNearbyViewModel(facilityFinderViewModel2));
    }

    @Override
    public ViewModel get() {
        // The FacilityFinderViewModel2 is requested again on every call; any reuse comes from the
        // provider's scoping, not from this class.
        return provideViewModel(this.module, this.modelProvider.get());
    }
}
