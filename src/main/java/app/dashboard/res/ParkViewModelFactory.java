/*
 * Dagger factory that supplies a ViewModel built by module.provideMapViewModel from a
 * WaitTimesListViewModel. get() asks modelProvider for that input on every call and passes it
 * through the static provideParkViewModel, which throws NullPointerException on a null result.
 */
package app.dashboard.res;

import app.facility5.WaitTimesListViewModel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkViewModelFactory implements Factory<ViewModel> {
    private final FacilityUiModule module;

    private final Provider<WaitTimesListViewModel> modelProvider;

    public ParkViewModelFactory(FacilityUiModule module, Provider<WaitTimesListViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ParkViewModelFactory create(FacilityUiModule module,
                                              Provider<WaitTimesListViewModel> modelProvider) {
        return new ParkViewModelFactory(module, modelProvider);
    }

    public static ViewModel provideParkViewModel(FacilityUiModule module, WaitTimesListViewModel viewModel) {
        return Preconditions.checkNotNullFromProvides(module.provideMapViewModel(viewModel));
    }

    /**
     * No instance is cached here, so whether callers share one model depends on the provider
     * handed to create.
     */
    @Override
    public ViewModel get() {
        return provideParkViewModel(module, modelProvider.get());
    }
}
