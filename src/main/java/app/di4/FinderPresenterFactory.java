/*
 * Produces a HealthSource from the module's provideDashboardRepository, which receives the
 * DatabaseSyncManager resolved at each get(); null results are rejected.
 */
package app.di4;

import app.facility.data.HealthSource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinderPresenterFactory implements Factory<HealthSource> {
  private final FinderModule module;

  private final Provider<DatabaseSyncManager> finderDBProvider;

  public FinderPresenterFactory(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    this.module = module;
    this.finderDBProvider = finderDBProvider;
  }

  @Override
  public HealthSource get() {
    return provideFinderPresenter(module, finderDBProvider.get());
  }

  /**
   * Has the same effect as the constructor; both only store the module and the provider, without
   * resolving anything.
   */
  public static FinderPresenterFactory create(FinderModule module,
      Provider<DatabaseSyncManager> finderDBProvider) {
    return new FinderPresenterFactory(module, finderDBProvider);
  }

  public static HealthSource provideFinderPresenter(FinderModule instance,
      DatabaseSyncManager finderDB) {
    // The non-null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRepository(finderDB));
  }
}
