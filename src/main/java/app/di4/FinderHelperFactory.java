/*
 * Dagger factory for WaitTimeSource. Each get fetches a DatabaseSyncManager from its provider and
 * passes it to FinderModule.provideFacilityStatusRepository. The static helper throws if the
 * module returns null, and create and the constructor only store the module and provider.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;
import app.facility.data.WaitTimeSource;

public final class FinderHelperFactory implements Factory<WaitTimeSource> {
    private final FinderModule module;
    private final Provider<DatabaseSyncManager> finderDBProvider;

    public FinderHelperFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
    }

    @Override
    public WaitTimeSource get() {
        return provideFinderHelper(module, finderDBProvider.get());
    }

    public static FinderHelperFactory create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        return new FinderHelperFactory(module, finderDBProvider);
    }

    public static WaitTimeSource provideFinderHelper(FinderModule instance, DatabaseSyncManager finderDB) {
        return Preconditions.checkNotNullFromProvides(instance.provideFacilityStatusRepository(finderDB));
    }
}
