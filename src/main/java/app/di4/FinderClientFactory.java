/*
 * Provides a ProviderSource that the module's provideAnalyticsRepository builds from a
 * DatabaseSyncManager and a CrashHelper. Each get() resolves both providers, the database one
 * first, and passes the values to the static helper, which does not allow a null result.
 */
package app.di4;

import app.facility.data.ProviderSource;
import app.sync.DatabaseSyncManager;
import app.tracking.CrashHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinderClientFactory implements Factory<ProviderSource> {
  private final FinderModule module;

  /**
   * Held as a Provider so the database manager is obtained at each get() rather than when the
   * factory is built.
   */
  private final Provider<DatabaseSyncManager> finderDBProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public FinderClientFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public ProviderSource get() {
    return provideFinderClient(module, finderDBProvider.get(), crashHelperProvider.get());
  }

  public static FinderClientFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<CrashHelper> crashHelperProvider) {
    return new FinderClientFactory(module, finderDBProvider, crashHelperProvider);
  }

  public static ProviderSource provideFinderClient(FinderModule instance,
      DatabaseSyncManager finderDB, CrashHelper crashHelper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(finderDB, crashHelper));
  }
}
