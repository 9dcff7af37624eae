/*
 * Dagger factory that supplies an OnBoardingModuleDao from
 * FinderModule.provideMobileNetworkRepository, given the DatabaseSyncManager its provider returns.
 * Each get repeats both calls and keeps no instance.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

import app.dashboard.store.OnBoardingModuleDao;

public final class FinderStoreFactory implements Factory<OnBoardingModuleDao> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FinderStoreFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public OnBoardingModuleDao get() {
    return provideFinderStore(module, finderDBProvider.get());
  }

  /**
   * Stores the providers without resolving them, so nothing is fetched until get runs.
   */
  public static FinderStoreFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FinderStoreFactory(module, finderDBProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException instead of
   * returning it.
   */
  public static OnBoardingModuleDao provideFinderStore(FinderModule instance,
      DatabaseSyncManager finderDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileNetworkRepository(finderDB));
  }
}
