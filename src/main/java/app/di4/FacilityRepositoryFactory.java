/*
 * Dagger factory that supplies a MealPeriodSource built by FinderModule.provideCalendarRepository
 * from a DatabaseSyncManager, a DateUtils and a FacilityRepository. Each get call takes one value
 * from each of the three providers and calls the module method again, keeping nothing between
 * calls.
 */
package app.di4;

import app.facility.data.FacilityRepository;
import app.facility.data.MealPeriodSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

public final class FacilityRepositoryFactory implements Factory<MealPeriodSource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  public FacilityRepositoryFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<DateUtils> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
    this.timeProvider = timeProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
  }

  @Override
  public MealPeriodSource get() {
    // Java evaluates arguments left to right, so the providers are asked in the order database,
    // time, repository before the module method runs; if one of them throws, the later ones are
    // never asked.
    return provideFacilityRepository(module, finderDBProvider.get(), timeProvider.get(), facilityRepositoryProvider.get());
  }

  /**
   * Gives the same result as the constructor; the providers are stored and stay unresolved until
   * get is called.
   */
  public static FacilityRepositoryFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider, Provider<DateUtils> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    return new FacilityRepositoryFactory(module, finderDBProvider, timeProvider, facilityRepositoryProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException by
   * checkNotNullFromProvides rather than handed on.
   */
  public static MealPeriodSource provideFacilityRepository(FinderModule instance,
      DatabaseSyncManager finderDB, DateUtils timeProvider,
      FacilityRepository facilityRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarRepository(finderDB, timeProvider, facilityRepository));
  }
}
