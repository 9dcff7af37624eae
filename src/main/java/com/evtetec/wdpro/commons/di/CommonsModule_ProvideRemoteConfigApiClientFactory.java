/*
 * Supplies the RemoteConfigApiClient interface to Dagger by combining a ProxyFactory and a
 * RemoteConfigApiClientImpl, both read from providers. get() runs through provideInstance, which
 * resolves both providers. It then calls proxyProvideRemoteConfigApiClient, which calls
 * CommonsModule.provideRemoteConfigApiClient and rejects a null result. What callers receive is
 * the proxy that the module method creates around the implementation.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsModule_ProvideRemoteConfigApiClientFactory implements Factory<RemoteConfigApiClient> {
  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the concrete client that the proxy wraps, and it is read on every provideInstance
   * call.
   */
  private final Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider;

  public CommonsModule_ProvideRemoteConfigApiClientFactory(
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider) {
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.remoteConfigApiClientProvider = remoteConfigApiClientProvider;
  }

  @Override
  public RemoteConfigApiClient get() {
    return provideInstance(proxyFactoryProvider, remoteConfigApiClientProvider);
  }

  public static RemoteConfigApiClient provideInstance(Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider) {
    return proxyProvideRemoteConfigApiClient(proxyFactoryProvider.get(), remoteConfigApiClientProvider.get());
  }

  public static CommonsModule_ProvideRemoteConfigApiClientFactory create(
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider) {
    return new CommonsModule_ProvideRemoteConfigApiClientFactory(proxyFactoryProvider, remoteConfigApiClientProvider);
  }

  public static RemoteConfigApiClient proxyProvideRemoteConfigApiClient(ProxyFactory proxyFactory,
      RemoteConfigApiClientImpl impl) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(CommonsModule.provideRemoteConfigApiClient(proxyFactory, impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
