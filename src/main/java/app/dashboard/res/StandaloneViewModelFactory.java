/*
 * Dagger factory for the SearchScreenViewModel entry of the view-model map. get() asks its
 * provider for a SearchScreenViewModel and routes it through the module's
 * provideStandaloneViewModel, which returns it unchanged.
 */
package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import search.SearchScreenViewModel;

import javax.inject.Provider;

public final class StandaloneViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final FacilityUiModule module;

    private final Provider<SearchScreenViewModel> modelProvider;

    public StandaloneViewModelFactory(FacilityUiModule module,
                                      Provider<SearchScreenViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static StandaloneViewModelFactory create(FacilityUiModule module,
                                                    Provider<SearchScreenViewModel> modelProvider) {
        return new StandaloneViewModelFactory(module, modelProvider);
    }

    public static ViewModel provideStandaloneViewModel(FacilityUiModule instance,
                                                       SearchScreenViewModel model) {
        // A null result throws NullPointerException. Whether each get() yields a new view model
        // depends on how SearchScreenViewModel itself is provided.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStandaloneViewModel(model));
    }

    @Override
    public ViewModel get() {
        return provideStandaloneViewModel(module, modelProvider.get());
    }
}
