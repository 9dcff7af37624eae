/*
 * Dagger factory that builds an ExperienceCTAsRepository. get() fetches the DatabaseSyncManager
 * from finderDBProvider and hands it to the module's provideExperienceRepository through a static
 * helper that throws NullPointerException on a null result.
 */
package app.di4;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dashboard.store.ExperienceCTAsRepository;
import app.sync.DatabaseSyncManager;

/**
 * Supplies ExperienceCTAsRepository from FinderModule.provideExperienceRepository, built from the
 * database sync manager.
 */
@SuppressWarnings("ALL")
public final class DbBackedServiceFactory implements Factory<ExperienceCTAsRepository> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public DbBackedServiceFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public ExperienceCTAsRepository get() {
  	// The provider and the module are called again on every get(); no instance is held here.
  	return provideDbBackedService(module, finderDBProvider.get());
    }

  public static DbBackedServiceFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new DbBackedServiceFactory(module, finderDBProvider);
  }

  /**
   * Usable directly when the caller already has the module and the sync manager.
   */
  public static ExperienceCTAsRepository provideDbBackedService(FinderModule instance,
      DatabaseSyncManager finderDB) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExperienceRepository(finderDB));
  }
}
