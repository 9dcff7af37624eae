/*
 * A Dagger factory that builds a DashboardReloadScheduler from three providers. Each get() call
 * constructs a new scheduler. The card cache and Context are resolved from their providers at that
 * moment. The executor provider itself is passed through unresolved, so obtaining the executor is
 * left to the scheduler.
 */
package app.dashboard3;

import android.content.Context;

import app.dashboard.CardCache;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DashboardFactory implements Factory<DashboardReloadScheduler> {
  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<CardCache> dashboardCacheProvider;

  private final Provider<Context> contextProvider;

  public DashboardFactory(Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
                                Provider<CardCache> dashboardCacheProvider,
                                Provider<Context> contextProvider) {
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.contextProvider = contextProvider;
  }

  public static DashboardFactory create(
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
          Provider<CardCache> dashboardCacheProvider,
              Provider<Context> contextProvider) {
    return new DashboardFactory(scheduledExecutorServiceProvider,
        dashboardCacheProvider,
        contextProvider);
  }

  public static DashboardReloadScheduler newInstance(
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
          CardCache dashboardCache,
              Context context) {
    return new DashboardReloadScheduler(scheduledExecutorServiceProvider,
                                        dashboardCache,
                                        context);
  }

  /**
   * Passes scheduledExecutorServiceProvider without calling get(), unlike the other two;
   * newInstance's signature takes the Provider, so changing this means changing that signature as
   * well.
   */
  @Override
  public DashboardReloadScheduler get() {
    return newInstance(scheduledExecutorServiceProvider,
        dashboardCacheProvider.get(),
        contextProvider.get());
  }
}
