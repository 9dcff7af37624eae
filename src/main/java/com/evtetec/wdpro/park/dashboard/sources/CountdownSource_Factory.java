/*
 * Builds CountdownSource objects for Dagger from three providers: a DashboardRepository, an
 * AppVersionUtils and an AnalyticsUtil. The constructor and create only store the providers; get()
 * forwards them to provideInstance, which reads each one in that order and calls the
 * CountdownSource constructor, so every get() returns a new object.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.DashboardRepository;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountdownSource_Factory implements Factory<CountdownSource> {
  /**
   * Typed as the shared DashboardRepository, the same repository type that the ordering and login
   * source factories take.
   */
  private final Provider<DashboardRepository> countDownRepositoryProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public CountdownSource_Factory(Provider<DashboardRepository> countDownRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.countDownRepositoryProvider = countDownRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public CountdownSource get() {
    return provideInstance(countDownRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider);
  }

  /**
   * The constructor stores providers without checking them, so a null provider shows up here as a
   * NullPointerException rather than when the factory is made.
   */
  public static CountdownSource provideInstance(Provider<DashboardRepository> countDownRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new CountdownSource(countDownRepositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get());
  }

  public static CountdownSource_Factory create(Provider<DashboardRepository> countDownRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new CountdownSource_Factory(countDownRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider);
  }
}
