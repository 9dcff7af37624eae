/*
 * Dagger factory whose get() takes a DatabaseSyncManager from its provider and returns the
 * ViewModel built from it by the module's provideExperienceViewModel, with a null check.
 */
package app.di4;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

/**
 * Supplies the androidx.lifecycle.k1_2 value built by FinderModule.provideExperienceViewModel from
 * the database sync manager.
 */
@SuppressWarnings("ALL")
public final class DatabaseViewModelFactory implements Factory<androidx.lifecycle.ViewModel> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public DatabaseViewModelFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public androidx.lifecycle.ViewModel get() {
  	// The factory itself caches nothing, so each get() calls the provider and the module again.
  	return provideViewModelProvider(module, finderDBProvider.get());
    }

  public static DatabaseViewModelFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new DatabaseViewModelFactory(module, finderDBProvider);
  }

  /**
   * The static entry lets callers build the ViewModel from a DatabaseSyncManager they already
   * hold, without a factory.
   */
  public static androidx.lifecycle.ViewModel provideViewModelProvider(FinderModule instance,
      DatabaseSyncManager finderDB) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExperienceViewModel(finderDB));
  }
}
