/*
 * Builds ExperienceSource values for Dagger. get pulls a DatabaseSyncManager from the provider and
 * delegates to the static provideFinderDataSource, which callers can also invoke directly with a
 * module and a manager.
 */
package app.di4;

import app.facility.data.ExperienceSource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ExperienceSource from the module's provideExperienceConfig, given the database sync
 * manager.
 */
public final class FinderDataSourceFactory implements Factory<ExperienceSource>{
    private final FinderModule module;
    private final Provider<DatabaseSyncManager> finderDBProvider;

    public FinderDataSourceFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
    }

    public static FinderDataSourceFactory create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        return new FinderDataSourceFactory(module, finderDBProvider);
    }

    public static ExperienceSource provideFinderDataSource(FinderModule instance, DatabaseSyncManager finderDB) {
        // provideExperienceConfig's result is checked, and a NullPointerException is thrown if it
        // is null, so consumers never receive a null ExperienceSource.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExperienceConfig(finderDB));
    }

    @Override
    public ExperienceSource get() {
        // The manager is resolved at call time rather than stored, which leaves its lifetime to
        // the provider's binding.
        return provideFinderDataSource(module, finderDBProvider.get());
    }
}
