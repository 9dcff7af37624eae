/*
 * Produces LoginSource objects for Dagger from a DashboardRepository provider and an
 * AppVersionUtils provider. get() passes both to the static provideInstance, which reads the
 * repository first, then the version utility, and constructs a new LoginSource each time.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSource_Factory implements Factory<LoginSource> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  public LoginSource_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public LoginSource get() {
    return provideInstance(dashboardRepositoryProvider, appVersionUtilsProvider);
  }

  /**
   * Arguments are evaluated before the constructor runs, so a provider that throws from get()
   * aborts the build before any LoginSource exists.
   */
  public static LoginSource provideInstance(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    return new LoginSource(dashboardRepositoryProvider.get(), appVersionUtilsProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static entry point.
   */
  public static LoginSource_Factory create(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    return new LoginSource_Factory(dashboardRepositoryProvider, appVersionUtilsProvider);
  }
}
