/*
 * Factory for BadgeCounterRepository. get() pulls a ProxyFactory and a BadgeCounterRepositoryImpl
 * from their providers and passes both through provideInstance to
 * AppModule.provideBadgesManagerProxy, so the value handed out is the proxy from createProxy,
 * never the bare impl.
 */
package app.di2;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

import app.badging.BadgeCounterRepository;
import app.badging.BadgeCounterRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgesManagerProxyFactory implements Factory<BadgeCounterRepository> {
  private final AppModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider;

  public BadgesManagerProxyFactory(AppModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.badgesManagerImplProvider = badgesManagerImplProvider;
  }

  public static BadgesManagerProxyFactory create(AppModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
    return new BadgesManagerProxyFactory(module, proxyFactoryProvider, badgesManagerImplProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the proxy without a factory
   * instance; a null from the module becomes a NullPointerException.
   */
  public static BadgeCounterRepository provideInstance(AppModule module, ProxyFactory proxyFactory,
      BadgeCounterRepositoryImpl badgesManagerImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgesManagerProxy(proxyFactory, badgesManagerImpl));
  }

  /**
   * Both providers are read on each call, so every result wraps whatever impl that provider
   * returns at that moment.
   */
  @Override
  public BadgeCounterRepository get() {
    return provideInstance(module, proxyFactoryProvider.get(), badgesManagerImplProvider.get());
  }
}
