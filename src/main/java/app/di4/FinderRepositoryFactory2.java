/*
 * Builds a FeaturedHappeningSource from four inputs: a DatabaseSyncManager, a FacilityRepository,
 * an AppVersionChecker and a Context. get() resolves them from their providers in that order and
 * forwards them to provideFinderRepository, which calls the module's
 * provideFeaturedHappeningsRepository and refuses a null. The class holds no state besides the
 * module and the providers, so a second get() repeats the whole resolution.
 */
package app.di4;

import android.content.Context;

import app.facility.data.FacilityRepository;
import app.facility.data.FeaturedHappeningSource;
import app.glue.AppVersionChecker;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinderRepositoryFactory2 implements Factory<FeaturedHappeningSource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<Context> contextProvider;

  public FinderRepositoryFactory2(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeaturedHappeningSource get() {
    // The argument order must match provideFinderRepository's parameters; because all four types
    // differ, a mismatch would fail to compile rather than silently swap values.
    return provideFinderRepository(module, finderDBProvider.get(), facilityRepositoryProvider.get(), appVersionUtilsProvider.get(), contextProvider.get());
  }

  public static FinderRepositoryFactory2 create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider, Provider<Context> contextProvider) {
    return new FinderRepositoryFactory2(module, finderDBProvider, facilityRepositoryProvider, appVersionUtilsProvider, contextProvider);
  }

  public static FeaturedHappeningSource provideFinderRepository(FinderModule instance,
      DatabaseSyncManager finderDB, FacilityRepository repository, AppVersionChecker appVersionUtils, Context context) {
    // A null from the module becomes a NullPointerException here, so consumers can rely on a
    // non-null source.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturedHappeningsRepository(finderDB, repository, appVersionUtils, context));
  }
}
