/*
 * Returns a ForecastedWaitTimeSource that the module's provideForecastedWaitTimeRepository builds
 * from the DatabaseSyncManager resolved on each get().
 */
package app.di4;

import app.facility.data.ForecastedWaitTimeSource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinderSettingsFactory implements Factory<ForecastedWaitTimeSource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FinderSettingsFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public ForecastedWaitTimeSource get() {
    // Nothing is cached here; each call resolves the database manager again and asks the module
    // again.
    return provideFinderSettings(module, finderDBProvider.get());
  }

  public static FinderSettingsFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FinderSettingsFactory(module, finderDBProvider);
  }

  public static ForecastedWaitTimeSource provideFinderSettings(FinderModule instance,
      DatabaseSyncManager finderDB) {
    // Throws a NullPointerException when the module yields null, so a missing repository fails
    // here instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideForecastedWaitTimeRepository(finderDB));
  }
}
