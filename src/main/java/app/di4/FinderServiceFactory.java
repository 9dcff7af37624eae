/*
 * Dagger factory for FacilityRepository. Each get fetches a DatabaseSyncManager from its provider
 * and hands it to FinderModule.provideFacilitiesRepository. The static helper throws when the
 * module returns null, and create and the constructor just keep the module and provider.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.facility.data.FacilityRepository;
import app.sync.DatabaseSyncManager;

public final class FinderServiceFactory implements Factory<FacilityRepository> {
    private final FinderModule module;
    private final Provider<DatabaseSyncManager> finderDBProvider;

    public FinderServiceFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
    }

    @Override
    public FacilityRepository get() {
        return provideFinderService(module, finderDBProvider.get());
    }

    public static FinderServiceFactory create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        return new FinderServiceFactory(module, finderDBProvider);
    }

    public static FacilityRepository provideFinderService(FinderModule instance, DatabaseSyncManager finderDB) {
        return Preconditions.checkNotNullFromProvides(instance.provideFacilitiesRepository(finderDB));
    }
}
