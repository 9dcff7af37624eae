/*
 * Dagger factory for the FacilityFinderViewModel entry of the view-model map. get() asks its
 * provider for a FacilityFinderViewModel and routes it through the module's provideModelViewModel,
 * which returns it unchanged.
 */
package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import app.facility5.FacilityFinderViewModel;

import javax.inject.Provider;

public final class ModelViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final FacilityUiModule module;

    private final Provider<FacilityFinderViewModel> modelProvider;

    public ModelViewModelFactory(FacilityUiModule module,
                                 Provider<FacilityFinderViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ModelViewModelFactory create(FacilityUiModule module,
                                               Provider<FacilityFinderViewModel> modelProvider) {
        return new ModelViewModelFactory(module, modelProvider);
    }

    public static ViewModel provideModelViewModel(FacilityUiModule instance,
                                                  FacilityFinderViewModel model) {
        // The check turns a null result into a NullPointerException. Whether each get() yields a
        // fresh view model depends on how FacilityFinderViewModel is provided.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideModelViewModel(model));
    }

    @Override
    public ViewModel get() {
        return provideModelViewModel(module, modelProvider.get());
    }
}
