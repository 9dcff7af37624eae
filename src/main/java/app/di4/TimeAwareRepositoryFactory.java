/*
 * Dagger factory that builds a BlockoutLookup. get() fetches a DatabaseSyncManager and a DateUtils
 * from their providers and passes them to the module's provideBlockoutDatesRepository via a static
 * helper with a null check.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

import app.facility.data.BlockoutLookup;
import app.sync.DatabaseSyncManager;

/**
 * Supplies BlockoutLookup from FinderModule.provideBlockoutDatesRepository, built from the database
 * sync manager and DateUtils.
 */
@SuppressWarnings("ALL")
public final class TimeAwareRepositoryFactory implements Factory<BlockoutLookup> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  private final Provider<DateUtils> timeProvider;

  public TimeAwareRepositoryFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<DateUtils> timeProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public BlockoutLookup get() {
  	// The sync manager is fetched before DateUtils, and both are resolved again on every get().
  	return provideRepository(module, finderDBProvider.get(), timeProvider.get());
    }

  public static TimeAwareRepositoryFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<DateUtils> timeProvider) {
    return new TimeAwareRepositoryFactory(module, finderDBProvider, timeProvider);
  }

  /**
   * Static entry that takes the inputs directly; the module's return is checked, and
   * NullPointerException is thrown on null.
   */
  public static BlockoutLookup provideRepository(FinderModule instance,
      DatabaseSyncManager finderDB, DateUtils time) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBlockoutDatesRepository(finderDB, time));
  }
}
