package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.facility5.BeldeLinViewModel;

/**
 * Produces a k1_2 from a BeldeLinViewModel through the module's provideSearchViewModel.
 * Nothing is stored, so every get() resolves the provider again and calls the module again.
 */
public final class AltModelViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final Provider<BeldeLinViewModel> modelProvider;
    private final FacilityUiModule module;

    public AltModelViewModelFactory(FacilityUiModule facilityUiModule, Provider<BeldeLinViewModel> provider) {
        this.module = facilityUiModule;
        this.modelProvider = provider;
    }

    public static AltModelViewModelFactory create(FacilityUiModule facilityUiModule, Provider<BeldeLinViewModel> provider) {
        return new AltModelViewModelFactory(facilityUiModule, provider);
    }

    public static ViewModel provideViewModel(FacilityUiModule facilityUiModule, BeldeLinViewModel beldeLinViewModel) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideSearchViewModel(beldeLinViewModel));
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.module, this.modelProvider.get());
    }
}
