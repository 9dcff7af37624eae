/*
 * Produces DashboardOrderingSource objects for Dagger from a single DashboardRepository provider;
 * get() delegates to the static provideInstance, which reads the provider once and wraps the
 * result in a new source on every call.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.facility.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardOrderingSource_Factory implements Factory<DashboardOrderingSource> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public DashboardOrderingSource_Factory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public DashboardOrderingSource get() {
    return provideInstance(dashboardRepositoryProvider);
  }

  /**
   * Usable without a factory instance, for callers that already hold the repository provider.
   */
  public static DashboardOrderingSource provideInstance(Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new DashboardOrderingSource(dashboardRepositoryProvider.get());
  }

  public static DashboardOrderingSource_Factory create(Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new DashboardOrderingSource_Factory(dashboardRepositoryProvider);
  }
}
