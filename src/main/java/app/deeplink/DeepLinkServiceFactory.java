/*
 * Supplies DeepLinkRouter objects to Dagger from four providers: the deep link dispatcher, energy
 * state tracking, an interceptor handler and the dynamic link processor. The constructor and
 * create only store them. get resolves all four on each call and passes them in that order to
 * newInstance, which calls the router's constructor.
 */
package app.deeplink;

import dagger.internal.Factory;
import app.core.EnergyStateTracker;

import javax.inject.Provider;

public final class DeepLinkServiceFactory implements Factory<DeepLinkRouter> {
  private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;

  private final Provider<InterceptorHandler> interceptorHandlerProvider;

  private final Provider<DynamicDeepLinkProcessor> dynamicDeepLinkProcessorProvider;

  public DeepLinkServiceFactory(Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<InterceptorHandler> interceptorHandlerProvider, Provider<DynamicDeepLinkProcessor> dynamicDeepLinkProcessorProvider) {
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.interceptorHandlerProvider = interceptorHandlerProvider;
    this.dynamicDeepLinkProcessorProvider = dynamicDeepLinkProcessorProvider;
  }

  @Override
  public DeepLinkRouter get() {
    // This factory does not cache the router. Whether each router gets a fresh dispatcher depends
    // on the dispatcher provider.
    return newInstance(deepLinkDispatcherProvider.get(), performanceTrackingUtilProvider.get(), interceptorHandlerProvider.get(), dynamicDeepLinkProcessorProvider.get());
  }

  public static DeepLinkServiceFactory create(Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<InterceptorHandler> interceptorHandlerProvider, Provider<DynamicDeepLinkProcessor> dynamicDeepLinkProcessorProvider) {
    return new DeepLinkServiceFactory(deepLinkDispatcherProvider, performanceTrackingUtilProvider, interceptorHandlerProvider, dynamicDeepLinkProcessorProvider);
  }

  /**
   * Parameter order mirrors the router constructor, so a router can be built from concrete values
   * without providers.
   */
  public static DeepLinkRouter newInstance(DeepLinkDispatcher deepLinkDispatcher, EnergyStateTracker performanceTrackingUtil, InterceptorHandler interceptorHandler, DynamicDeepLinkProcessor dynamicDeepLinkProcessor) {
    return new DeepLinkRouter(deepLinkDispatcher, performanceTrackingUtil, interceptorHandler, dynamicDeepLinkProcessor);
  }
}
