/*
 * Creates DashboardSecretSettings for Dagger from three providers. get delegates to
 * provideInstance, which resolves the dashboard cache and context at once. The scheduled executor
 * provider is passed through unresolved, so the settings object decides when, or whether, it
 * obtains an executor.
 */
package com.evtetec.wdpro.park.settings;

import android.content.Context;

import com.evtetec.wdpro.park.dashboard.DashboardCache;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DashboardSecretSettings_Factory implements Factory<DashboardSecretSettings> {
  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<DashboardCache> dashboardCacheProvider;

  private final Provider<Context> contextProvider;

  public DashboardSecretSettings_Factory(
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<DashboardCache> dashboardCacheProvider, Provider<Context> contextProvider) {
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardSecretSettings get() {
    return provideInstance(scheduledExecutorServiceProvider, dashboardCacheProvider, contextProvider);
  }

  /**
   * The executor arrives as a Provider, so changing the DashboardSecretSettings constructor to
   * take a plain ScheduledExecutorService would require adding get here. The other two arguments
   * are resolved once per call and handed over as values.
   */
  public static DashboardSecretSettings provideInstance(
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<DashboardCache> dashboardCacheProvider, Provider<Context> contextProvider) {
    return new DashboardSecretSettings(scheduledExecutorServiceProvider, dashboardCacheProvider.get(), contextProvider.get());
  }

  /**
   * Stores the three providers without resolving any of them.
   */
  public static DashboardSecretSettings_Factory create(
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<DashboardCache> dashboardCacheProvider, Provider<Context> contextProvider) {
    return new DashboardSecretSettings_Factory(scheduledExecutorServiceProvider, dashboardCacheProvider, contextProvider);
  }

}
