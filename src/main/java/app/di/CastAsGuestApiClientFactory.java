/*
 * Supplies the CastAsGuestApiClient interface by passing a ProxyFactory and the concrete
 * CastAsGuestApiClientImpl to ProfileModule.provideCastAsGuestApiClient, which decides what is
 * returned. get() resolves both providers afresh and keeps no result; a null from the module
 * becomes a NullPointerException.
 */
package app.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.CastAsGuestApiClient;
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastAsGuestApiClientFactory implements Factory<CastAsGuestApiClient> {
  private final ProfileModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Provides the concrete implementation. The module receives it alongside the ProxyFactory
   * instead of the factory returning it directly, so the module, not this class, decides whether
   * the bound value is this very instance.
   */
  private final Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider;

  public CastAsGuestApiClientFactory(ProfileModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.castAsGuestApiClientProvider = castAsGuestApiClientProvider;
  }

  public static CastAsGuestApiClientFactory create(ProfileModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
    return new CastAsGuestApiClientFactory(module, proxyFactoryProvider, castAsGuestApiClientProvider);
  }

  public static CastAsGuestApiClient provideCastAsGuestApiClient(ProfileModule instance, ProxyFactory proxyFactory, CastAsGuestApiClientImpl castAsGuestApiClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastAsGuestApiClient(proxyFactory, castAsGuestApiClient));
  }

  @Override
  public CastAsGuestApiClient get() {
    return provideCastAsGuestApiClient(module, proxyFactoryProvider.get(), castAsGuestApiClientProvider.get());
  }
}
