/*
 * Dagger factory for SearchSuggestionSource. On each get it hands a DatabaseSyncManager from its
 * provider to the FinderModule's provideSearchSuggestionsRepository and returns the result.
 */
package app.di4;

import app.facility.data.SearchSuggestionSource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderStoreFactory2 implements Factory<SearchSuggestionSource>{
    private final FinderModule module;
    private final Provider<DatabaseSyncManager> finderDBProvider;

    public FinderStoreFactory2(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
    }

    public static FinderStoreFactory2 create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider) {
        return new FinderStoreFactory2(module, finderDBProvider);
    }

    public static SearchSuggestionSource provideFinderStore(FinderModule module, DatabaseSyncManager finderDB) {
        // Throws NullPointerException if provideSearchSuggestionsRepository returns null. No other
        // check is made on finderDB.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearchSuggestionsRepository(finderDB));
    }

    @Override
    public SearchSuggestionSource get() {
        return provideFinderStore(module, finderDBProvider.get());
    }
}
