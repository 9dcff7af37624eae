/*
 * Provides the BadgeCounterRepository through Dagger's Factory. get resolves a ProxyFactory and a
 * BadgeCounterRepositoryImpl from their providers, then SupportModule.provideBadgeCounterManager
 * wraps the implementation in a proxy. The factory stores only the module and the two providers
 * and caches nothing, so each get returns whatever a fresh module call produces.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterRepository;
import com.evtetec.wdpro.support.badging.BadgeCounterRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideBadgeCounterManagerFactory implements Factory<BadgeCounterRepository> {
  private final SupportModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the implementation object that the module wraps.
   */
  private final Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider;

  public SupportModule_ProvideBadgeCounterManagerFactory(SupportModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.badgesManagerImplProvider = badgesManagerImplProvider;
  }

  @Override
  public BadgeCounterRepository get() {
    return provideInstance(module, proxyFactoryProvider, badgesManagerImplProvider);
  }

  public static BadgeCounterRepository provideInstance(SupportModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
    // Both providers are called in argument order, the proxy factory first, before the module
    // method runs.
    return proxyProvideBadgeCounterManager(module, proxyFactoryProvider.get(), badgesManagerImplProvider.get());
  }

  public static SupportModule_ProvideBadgeCounterManagerFactory create(SupportModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
    return new SupportModule_ProvideBadgeCounterManagerFactory(module, proxyFactoryProvider, badgesManagerImplProvider);
  }

  public static BadgeCounterRepository proxyProvideBadgeCounterManager(SupportModule instance,
      ProxyFactory proxyFactory, BadgeCounterRepositoryImpl badgesManagerProxy) {
    // A null proxy from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.provideBadgeCounterManager(proxyFactory, badgesManagerProxy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
