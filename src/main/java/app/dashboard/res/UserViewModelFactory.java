/*
 * Dagger factory that supplies a ViewModel made by module.provideUnifiedViewModel from a
 * MapViewModel. Each get() fetches a MapViewModel from modelProvider and runs it through the
 * static provideUserViewModel, which throws NullPointerException on a null result.
 */
package app.dashboard.res;

import app.facility5.MapViewModel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserViewModelFactory implements Factory<ViewModel> {
    private final FacilityUiModule module;

    private final Provider<MapViewModel> modelProvider;

    public UserViewModelFactory(FacilityUiModule module, Provider<MapViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static UserViewModelFactory create(FacilityUiModule module, Provider<MapViewModel> modelProvider) {
        return new UserViewModelFactory(module, modelProvider);
    }

    public static ViewModel provideUserViewModel(FacilityUiModule module, MapViewModel viewModel) {
        return Preconditions.checkNotNullFromProvides(module.provideUnifiedViewModel(viewModel));
    }

    /**
     * Nothing is cached, so repeated calls return whatever the module builds from each freshly
     * fetched model.
     */
    @Override
    public ViewModel get() {
        return provideUserViewModel(module, modelProvider.get());
    }
}
