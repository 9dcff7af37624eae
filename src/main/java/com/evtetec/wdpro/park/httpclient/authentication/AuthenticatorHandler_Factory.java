/*
 * Builds AuthenticatorHandler instances for dependency injection from a bus provider and a finder
 * configuration provider. The constructor and create only keep the providers. The get method
 * delegates to provideInstance, which resolves both at call time and builds a new handler, so no
 * handler is cached here.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorHandler_Factory implements Factory<AuthenticatorHandler> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<FinderConfiguration> finderConfigurationProvider;

  public AuthenticatorHandler_Factory(Provider<StickyEventBus> busProvider,
      Provider<FinderConfiguration> finderConfigurationProvider) {
    this.busProvider = busProvider;
    this.finderConfigurationProvider = finderConfigurationProvider;
  }

  @Override
  public AuthenticatorHandler get() {
    return provideInstance(busProvider, finderConfigurationProvider);
  }

  public static AuthenticatorHandler provideInstance(Provider<StickyEventBus> busProvider,
      Provider<FinderConfiguration> finderConfigurationProvider) {
    // The bus is resolved before the configuration, matching the handler constructor's parameter
    // order.
    return new AuthenticatorHandler(busProvider.get(), finderConfigurationProvider.get());
  }

  public static AuthenticatorHandler_Factory create(Provider<StickyEventBus> busProvider,
      Provider<FinderConfiguration> finderConfigurationProvider) {
    return new AuthenticatorHandler_Factory(busProvider, finderConfigurationProvider);
  }
}
