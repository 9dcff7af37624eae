/*
 * Builds VideoSource objects for Dagger from five providers: a BrazeHelper, a
 * MobileNetworkRepository, an AppVersionUtils, an AnalyticsUtil and a DashboardCache. The
 * constructor and create only keep the providers; get() passes them to the static provideInstance,
 * which calls get() on each in that order and feeds the results to the VideoSource constructor.
 * Every call yields a new VideoSource, and the dependency list is the same as
 * DoubleCardSource_Factory's.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.dashboard.DashboardCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSource_Factory implements Factory<VideoSource> {
  /**
   * Held unread until a source is built; each build queries it again.
   */
  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<MobileNetworkRepository> repositoryProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<DashboardCache> dashboardCacheProvider;

  public VideoSource_Factory(Provider<BrazeHelper> brazeHelperProvider,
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
  public VideoSource get() {
    return provideInstance(brazeHelperProvider, repositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }

  /**
   * The five values are fetched inside this call, so a failing provider stops the build before
   * VideoSource is constructed, and a provider that returns a new object on each call gives each
   * source its own instance.
   */
  public static VideoSource provideInstance(Provider<BrazeHelper> brazeHelperProvider,
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DashboardCache> dashboardCacheProvider) {
    return new VideoSource(brazeHelperProvider.get(), repositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get(), dashboardCacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, for code that needs a Factory reference without building
   * a source yet.
   */
  public static VideoSource_Factory create(Provider<BrazeHelper> brazeHelperProvider,
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DashboardCache> dashboardCacheProvider) {
    return new VideoSource_Factory(brazeHelperProvider, repositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }
}
