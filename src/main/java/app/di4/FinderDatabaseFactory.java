/*
 * Dagger factory that supplies a CategorySource by handing the DatabaseSyncManager from its
 * provider to FinderModule.provideCategoriesRepository. Both calls are repeated on every get, with
 * no caching.
 */
package app.di4;

import app.facility.data.CategorySource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

public final class FinderDatabaseFactory implements Factory<CategorySource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FinderDatabaseFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public CategorySource get() {
    return provideFinderDatabase(module, finderDBProvider.get());
  }

  public static FinderDatabaseFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FinderDatabaseFactory(module, finderDBProvider);
  }

  /**
   * Lets callers reach the module without a factory instance; checkNotNullFromProvides turns a
   * null result from the module into a NullPointerException.
   */
  public static CategorySource provideFinderDatabase(FinderModule instance,
      DatabaseSyncManager finderDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesRepository(finderDB));
  }
}
