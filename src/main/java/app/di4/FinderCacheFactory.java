/*
 * Dagger factory for ExtendedCategorySource. On each get it takes a DatabaseSyncManager from its
 * provider and hands it to the FinderModule's provideExtendedCategoriesRepository. A null result
 * is rejected.
 */
package app.di4;

import app.facility.data.ExtendedCategorySource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderCacheFactory implements Factory<ExtendedCategorySource> {
    private final FinderModule module;
    /**
     * Supplies the DatabaseSyncManager passed to the module. It is read only inside get.
     */
    private final Provider<DatabaseSyncManager> finderDBProvider;

    public FinderCacheFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
    }

    public static FinderCacheFactory create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        return new FinderCacheFactory(module, finderDBProvider);
    }

    public static ExtendedCategorySource provideFinderCache(FinderModule instance, DatabaseSyncManager finderDB) {
        // Throws NullPointerException if provideExtendedCategoriesRepository returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExtendedCategoriesRepository(finderDB));
    }

    @Override
    public ExtendedCategorySource get() {
        return provideFinderCache(module, finderDBProvider.get());
    }
}
