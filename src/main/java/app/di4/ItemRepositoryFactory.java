/*
 * Supplies an AboutRepository that the module's provideCacheStore creates from a
 * DatabaseSyncManager, a CrashHelper and a CoroutineDispatcher. Every get() resolves those three
 * providers in that order, then the static helper calls the module and rejects a null.
 */
package app.di4;

import app.sync.DatabaseSyncManager;
import app.tracking.CrashHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import park.about.data.AboutRepository;

public final class ItemRepositoryFactory implements Factory<AboutRepository> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * The dispatcher is passed straight to the module; this class never runs coroutines itself.
   */
  private final Provider<CoroutineDispatcher> coroutineIODispatcherProvider;

  public ItemRepositoryFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<CoroutineDispatcher> coroutineIODispatcherProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.coroutineIODispatcherProvider = coroutineIODispatcherProvider;
  }

  @Override
  public AboutRepository get() {
    // Because arguments are evaluated left to right, a failure in the database provider stops the
    // crash helper and the dispatcher from being resolved.
    return provideItemRepository(module, finderDBProvider.get(), crashHelperProvider.get(), coroutineIODispatcherProvider.get());
  }

  public static ItemRepositoryFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<CoroutineDispatcher> coroutineIODispatcherProvider) {
    return new ItemRepositoryFactory(module, finderDBProvider, crashHelperProvider, coroutineIODispatcherProvider);
  }

  public static AboutRepository provideItemRepository(FinderModule instance,
      DatabaseSyncManager finderDB, CrashHelper crashHelper, CoroutineDispatcher coroutineIODispatcher) {
    // A null from provideCacheStore raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(finderDB, crashHelper, coroutineIODispatcher));
  }
}
