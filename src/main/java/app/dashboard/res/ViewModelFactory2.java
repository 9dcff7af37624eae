/*
 * Supplies a ViewModel for Dagger. Each get() takes a FacilityDetailViewModel from its provider
 * and passes it through the module's provideBrivaNiaViewModel via the static provideViewModel,
 * returning the outcome typed only as ViewModel.
 */
package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.facility5.FacilityDetailViewModel;

import javax.inject.Provider;

/**
 * Holds just the module and one provider; the constructor and create() take them in the same order
 * and resolve nothing.
 */
public final class ViewModelFactory2 implements Factory<ViewModel> {
    private final FacilityUiModule module;
    private final Provider<FacilityDetailViewModel> modelProvider;

    public ViewModelFactory2(FacilityUiModule facilityUiModule, Provider<FacilityDetailViewModel> provider) {
        this.module = facilityUiModule;
        this.modelProvider = provider;
    }

    public static ViewModelFactory2 create(FacilityUiModule facilityUiModule, Provider<FacilityDetailViewModel> provider) {
        return new ViewModelFactory2(facilityUiModule, provider);
    }

    /**
     * Throws NullPointerException if provideBrivaNiaViewModel returns null.
     */
    public static ViewModel provideViewModel(FacilityUiModule facilityUiModule, FacilityDetailViewModel facilityDetailViewModel) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideBrivaNiaViewModel(facilityDetailViewModel));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Resolves the provider on each call and caches nothing, so repeated calls reach the
        // module again.
        return provideViewModel(this.module, this.modelProvider.get());
    }
}
