/*
 * Dagger factory that obtains a DeepLinkHandler by passing a ProxyFactory and a
 * DeepLinkHandlerImpl to FinderModule.createServiceProxy; the injected DeepLinkHandler is whatever
 * that method returns.
 */
package app.di4;

import app.deeplink.DeepLinkHandler;
import app.deeplink.di.DeepLinkHandlerImpl;

import dagger.internal.Factory;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

public final class ProxyDeepLinkFactory implements Factory<DeepLinkHandler> {
  private final FinderModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Holds the concrete DeepLinkHandlerImpl despite the field name, and that value becomes the
   * second argument to createServiceProxy.
   */
  private final Provider<DeepLinkHandlerImpl> deepLinkManagerProvider;

  public ProxyDeepLinkFactory(FinderModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DeepLinkHandlerImpl> deepLinkManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static ProxyDeepLinkFactory create(FinderModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DeepLinkHandlerImpl> deepLinkManagerProvider) {
    return new ProxyDeepLinkFactory(module,proxyFactoryProvider,deepLinkManagerProvider);
  }

  public static DeepLinkHandler provideProxyDeepLink(FinderModule module,
      ProxyFactory proxyFactory, DeepLinkHandlerImpl deepLinkManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createServiceProxy( proxyFactory, deepLinkManager));
  }

  /**
   * Resolves both providers and reruns createServiceProxy on each call; a null result throws a
   * NullPointerException.
   */
  @Override
  public DeepLinkHandler get() {
    return provideProxyDeepLink(module, proxyFactoryProvider.get(), deepLinkManagerProvider.get());
  }
}
