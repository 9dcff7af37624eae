/*
 * Supplies a DeepLinkManager by passing a ProxyFactory and a DeepLinkManagerImpl to
 * ParkLibModule.provideDeepLinkManager. get() calls provideInstance, which resolves the
 * ProxyFactory first and the DeepLinkManagerImpl second. proxyProvideDeepLinkManager then calls
 * the module and rejects a null result. Both dependencies are requested on every get(), whichever
 * of them the module actually uses.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManager;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideDeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final ParkLibModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Yields the concrete DeepLinkManagerImpl, while users of this factory see only the
   * DeepLinkManager interface returned by the module.
   */
  private final Provider<DeepLinkManagerImpl> deepLinkManagerProvider;

  public ParkLibModule_ProvideDeepLinkManagerFactory(ParkLibModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DeepLinkManagerImpl> deepLinkManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public DeepLinkManager get() {
    return provideInstance(module, proxyFactoryProvider, deepLinkManagerProvider);
  }

  /**
   * If proxyFactoryProvider.get() throws, deepLinkManagerProvider is never asked, because the
   * arguments are evaluated left to right.
   */
  public static DeepLinkManager provideInstance(ParkLibModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DeepLinkManagerImpl> deepLinkManagerProvider) {
    return proxyProvideDeepLinkManager(module, proxyFactoryProvider.get(), deepLinkManagerProvider.get());
  }

  public static ParkLibModule_ProvideDeepLinkManagerFactory create(ParkLibModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DeepLinkManagerImpl> deepLinkManagerProvider) {
    return new ParkLibModule_ProvideDeepLinkManagerFactory(module, proxyFactoryProvider, deepLinkManagerProvider);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException carrying the quoted
   * message.
   */
  public static DeepLinkManager proxyProvideDeepLinkManager(ParkLibModule instance,
      ProxyFactory proxyFactory, DeepLinkManagerImpl deepLinkManager) {
    return Preconditions.checkNotNull(instance.provideDeepLinkManager(proxyFactory, deepLinkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
