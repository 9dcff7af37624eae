/*
 * Dagger factory for the ScheduleViewModel entry of FacilityUiModule's view-model map. get()
 * resolves the finder DatabaseSyncManager and passes it to provideFinderViewModel, which calls the
 * module's provideFinderDbViewModel.
 */
package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

public final class FinderDBViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final FacilityUiModule module;

    private final Provider<DatabaseSyncManager> finderDBProvider;

    public FinderDBViewModelFactory(FacilityUiModule module,
                                    Provider<DatabaseSyncManager> finderDBProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
    }

    public static FinderDBViewModelFactory create(FacilityUiModule module,
                                                  Provider<DatabaseSyncManager> finderDBProvider) {
        return new FinderDBViewModelFactory(module, finderDBProvider);
    }

    public static ViewModel provideFinderViewModel(FacilityUiModule instance,
                                                   DatabaseSyncManager finderDB) {
        // Each call builds a new ScheduleViewModel over the EXPERIENCE channel of finderDB; a null
        // result from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFinderDbViewModel(finderDB));
    }

    @Override
    public ViewModel get() {
        return provideFinderViewModel(module, finderDBProvider.get());
    }
}
