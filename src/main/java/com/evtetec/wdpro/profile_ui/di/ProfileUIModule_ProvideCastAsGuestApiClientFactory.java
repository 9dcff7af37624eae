/*
 * Produces the CastAsGuestApiClient binding by resolving a ProxyFactory and the concrete
 * CastAsGuestApiClientImpl, then passing both to the module, which returns the interface type.
 * Each get resolves the proxy factory first, then the implementation, then calls the module method
 * and checks its result for null.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.CastAsGuestApiClient;
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideCastAsGuestApiClientFactory implements Factory<CastAsGuestApiClient> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the concrete client; how it is combined with the proxy factory is decided by the
   * module method.
   */
  private final Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider;

  public ProfileUIModule_ProvideCastAsGuestApiClientFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.castAsGuestApiClientProvider = castAsGuestApiClientProvider;
  }

  @Override
  public CastAsGuestApiClient get() {
    // If either provider throws, the module method is not reached.
    return provideCastAsGuestApiClient(module, proxyFactoryProvider.get(), castAsGuestApiClientProvider.get());
  }

  public static ProfileUIModule_ProvideCastAsGuestApiClientFactory create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
    return new ProfileUIModule_ProvideCastAsGuestApiClientFactory(module, proxyFactoryProvider, castAsGuestApiClientProvider);
  }

  public static CastAsGuestApiClient provideCastAsGuestApiClient(ProfileUIModule instance,
      ProxyFactory proxyFactory, CastAsGuestApiClientImpl castAsGuestApiClient) {
    // A null result ends in a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideCastAsGuestApiClient(proxyFactory, castAsGuestApiClient));
  }
}
