/*
 * Supplies a UserApiClient by giving ProfileUIModule a ProxyFactory and the concrete
 * UserApiClientImpl, then returning the module's result under the interface type. Both inputs are
 * resolved from their providers on every get(), and the static method null-checks the result.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserApiClientImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideUserApiClientFactory implements Factory<UserApiClient> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Provider of the concrete class; injection sites see only the module's return value, typed as
   * the interface.
   */
  private final Provider<UserApiClientImpl> userApiClientProvider;

  public ProfileUIModule_ProvideUserApiClientFactory(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<UserApiClientImpl> userApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.userApiClientProvider = userApiClientProvider;
  }

  @Override
  public UserApiClient get() {
    // The ProxyFactory is read before the implementation, and the module is invoked again on every
    // call.
    return provideUserApiClient(module, proxyFactoryProvider.get(), userApiClientProvider.get());
  }

  public static ProfileUIModule_ProvideUserApiClientFactory create(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<UserApiClientImpl> userApiClientProvider) {
    return new ProfileUIModule_ProvideUserApiClientFactory(module, proxyFactoryProvider, userApiClientProvider);
  }
  public static UserApiClient provideUserApiClient(ProfileUIModule instance, ProxyFactory proxyFactory, UserApiClientImpl userApiClient) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiClient(proxyFactory, userApiClient));
  }
}
