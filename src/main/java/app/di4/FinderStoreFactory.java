package app.di4;

import c30.e_2;
import c30.i_2;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

import app.dashboard.store.OnBoardingModuleDao;

/**
 * Supplies an OnBoardingModuleDao produced by the module's provideMobileNetworkRepository.
 */
public final class FinderStoreFactory implements e_2<OnBoardingModuleDao> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FinderStoreFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public OnBoardingModuleDao get() {
    // The sync manager is fetched from its provider on each get(), not once at construction.
    return provideFinderStore(module, finderDBProvider.get());
  }

  public static FinderStoreFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FinderStoreFactory(module, finderDBProvider);
  }

  public static OnBoardingModuleDao provideFinderStore(FinderModule instance,
      DatabaseSyncManager finderDB) {
    // The module result passes through i_2.e before it is returned.
    return i_2.e(instance.provideMobileNetworkRepository(finderDB));
  }
}
