/*
 * Supplies DoubleCardSource objects through Dagger's Factory interface, keeping five providers: a
 * BrazeHelper, a MobileNetworkRepository, an AppVersionUtils, an AnalyticsUtil and a
 * DashboardCache. The constructor and create only store them; get() passes all five to the static
 * provideInstance, which calls get() on each in that fixed order and hands the values to the
 * DoubleCardSource constructor. Every get() produces a new source, and the five dependency types
 * and their order are the same as in VideoSource_Factory.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.dashboard.DashboardCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoubleCardSource_Factory implements Factory<DoubleCardSource> {
  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<MobileNetworkRepository> repositoryProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * Listed last, matching the final argument passed to the DoubleCardSource constructor.
   */
  private final Provider<DashboardCache> dashboardCacheProvider;

  public DoubleCardSource_Factory(Provider<BrazeHelper> brazeHelperProvider,
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DashboardCache> dashboardCacheProvider) {
    this.brazeHelperProvider = brazeHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public DoubleCardSource get() {
    return provideInstance(brazeHelperProvider, repositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }

  /**
   * Each provider is read exactly once per call, in parameter order, so the built source receives
   * the values the providers return at this moment.
   */
  public static DoubleCardSource provideInstance(Provider<BrazeHelper> brazeHelperProvider,
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DashboardCache> dashboardCacheProvider) {
    return new DoubleCardSource(brazeHelperProvider.get(), repositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get(), dashboardCacheProvider.get());
  }

  /**
   * Same effect as calling the constructor; the providers are stored, not queried.
   */
  public static DoubleCardSource_Factory create(Provider<BrazeHelper> brazeHelperProvider,
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DashboardCache> dashboardCacheProvider) {
    return new DoubleCardSource_Factory(brazeHelperProvider, repositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }
}
