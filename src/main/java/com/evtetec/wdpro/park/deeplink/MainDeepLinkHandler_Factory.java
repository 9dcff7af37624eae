/*
 * Dagger factory for MainDeepLinkHandler, which needs a DeepLinkDispatcher and a
 * PerformanceTrackingUtil. create stores the two providers and get delegates to provideInstance.
 * provideInstance resolves both providers and returns a new handler on every call.
 */
package com.evtetec.wdpro.park.deeplink;

import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDeepLinkHandler_Factory implements Factory<MainDeepLinkHandler> {
  private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  private final Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  public MainDeepLinkHandler_Factory(Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider) {
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
  }

  @Override
  public MainDeepLinkHandler get() {
    return provideInstance(deepLinkDispatcherProvider, performanceTrackingUtilProvider);
  }

  public static MainDeepLinkHandler provideInstance(
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider) {
    // The dispatcher is resolved before the tracking utility, matching the constructor order; both
    // are resolved again on each call.
    return new MainDeepLinkHandler(deepLinkDispatcherProvider.get(), performanceTrackingUtilProvider.get());
  }

  public static MainDeepLinkHandler_Factory create(
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider) {
    return new MainDeepLinkHandler_Factory(deepLinkDispatcherProvider, performanceTrackingUtilProvider);
  }
}
