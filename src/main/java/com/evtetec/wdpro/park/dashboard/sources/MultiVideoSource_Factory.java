/*
 * Supplies MultiVideoSource objects for Dagger using providers of a MobileNetworkRepository and an
 * AnalyticsUtil. get() forwards them to the static provideInstance, which reads each once and
 * passes the values to a new MultiVideoSource. Unlike the VideoSource and DoubleCardSource
 * factories, it takes no BrazeHelper, AppVersionUtils or DashboardCache.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.facility.repository.MobileNetworkRepository;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiVideoSource_Factory implements Factory<MultiVideoSource> {
  private final Provider<MobileNetworkRepository> repositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public MultiVideoSource_Factory(Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public MultiVideoSource get() {
    return provideInstance(repositoryProvider, analyticsUtilProvider);
  }

  /**
   * The repository is fetched before the analytics helper, following the order of the constructor
   * arguments.
   */
  public static MultiVideoSource provideInstance(
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new MultiVideoSource(repositoryProvider.get(), analyticsUtilProvider.get());
  }

  public static MultiVideoSource_Factory create(
      Provider<MobileNetworkRepository> repositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new MultiVideoSource_Factory(repositoryProvider, analyticsUtilProvider);
  }
}
