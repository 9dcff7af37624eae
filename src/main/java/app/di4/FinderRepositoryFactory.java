/*
 * Dagger factory for DynamicActionSheetSource. Each get reads a DatabaseSyncManager and then a
 * CrashHelper from their providers and passes both to the FinderModule's
 * provideActionSheetRepository. The static provideFinderRepository does the same for callers that
 * already hold those values, and a null result from the module raises NullPointerException.
 */
package app.di4;

import app.facility.data.DynamicActionSheetSource;
import app.sync.DatabaseSyncManager;
import app.tracking.CrashHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderRepositoryFactory implements Factory<DynamicActionSheetSource> {
    private final FinderModule module;
    private final Provider<DatabaseSyncManager> finderDBProvider;
    /**
     * The CrashHelper is handed to the module together with the database manager; the module
     * decides how to use it.
     */
    private final Provider<CrashHelper> crashHelperProvider;

    public FinderRepositoryFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider, Provider<CrashHelper> crashHelperProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
        this.crashHelperProvider = crashHelperProvider;
    }

    public static FinderRepositoryFactory create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider, Provider<CrashHelper> crashHelperProvider) {
        return new FinderRepositoryFactory(module, finderDBProvider, crashHelperProvider);
    }

    public static DynamicActionSheetSource provideFinderRepository(FinderModule instance, DatabaseSyncManager finderDB, CrashHelper crashHelper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActionSheetRepository(finderDB, crashHelper));
    }

    @Override
    public DynamicActionSheetSource get() {
        return provideFinderRepository(module, finderDBProvider.get(), crashHelperProvider.get());
    }
}
