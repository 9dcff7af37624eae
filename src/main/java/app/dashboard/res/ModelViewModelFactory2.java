package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.facility5.RenlaTixViewModel;

/**
 * Produces a k1_2 from a RenlaTixViewModel through the module's provideListViewModel. Nothing is
 * stored, so each get() asks the provider again and calls the module again.
 */
public final class ModelViewModelFactory2 implements dagger.internal.Factory<ViewModel> {
    private final Provider<RenlaTixViewModel> modelProvider;
    private final FacilityUiModule module;

    public ModelViewModelFactory2(FacilityUiModule facilityUiModule, Provider<RenlaTixViewModel> provider) {
        this.module = facilityUiModule;
        this.modelProvider = provider;
    }

    public static ModelViewModelFactory2 create(FacilityUiModule facilityUiModule, Provider<RenlaTixViewModel> provider) {
        return new ModelViewModelFactory2(facilityUiModule, provider);
    }

    public static ViewModel provideViewModel(FacilityUiModule facilityUiModule, RenlaTixViewModel renlaTixViewModel) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideListViewModel(renlaTixViewModel));
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.module, this.modelProvider.get());
    }
}
