/*
 * Supplies a FinderConfigSource by passing the DatabaseSyncManager from its provider to the
 * module's provideExperienceCache, and rejects a null result.
 */
package app.di4;

import app.facility.data.FinderConfigSource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinderConfigurationFactory implements Factory<FinderConfigSource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FinderConfigurationFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public FinderConfigSource get() {
    // The provider is queried on every call, so its own scoping decides whether the same database
    // manager is reused.
    return provideFinderConfiguration(module, finderDBProvider.get());
  }

  public static FinderConfigurationFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FinderConfigurationFactory(module, finderDBProvider);
  }

  public static FinderConfigSource provideFinderConfiguration(FinderModule instance,
      DatabaseSyncManager finderDB) {
    // A null from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExperienceCache(finderDB));
  }
}
