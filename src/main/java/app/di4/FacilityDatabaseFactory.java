/*
 * Dagger factory that supplies a CharacterSource by passing the DatabaseSyncManager from its
 * provider to FinderModule.provideCharacterAppearancesRepository. It keeps no instance, so each
 * get call asks the provider again and calls the module method again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

import app.facility.data.CharacterSource;

public final class FacilityDatabaseFactory implements Factory<CharacterSource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FacilityDatabaseFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public CharacterSource get() {
    return provideFacilityDatabase(module, finderDBProvider.get());
  }

  public static FacilityDatabaseFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FacilityDatabaseFactory(module, finderDBProvider);
  }

  /**
   * Static path that calls the module without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static CharacterSource provideFacilityDatabase(FinderModule instance,
      DatabaseSyncManager finderDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideCharacterAppearancesRepository(finderDB));
  }
}
