/*
 * Dagger factory that supplies RemoteConfigApiClient by passing a ProxyFactory and the concrete
 * RemoteConfigApiClientImpl to ParkLibModule.provideRemoteConfigApiClient. Each get() call
 * resolves both providers again.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvideRemoteConfigApiClientFactory implements Factory<RemoteConfigApiClient> {
  private final ParkLibModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<RemoteConfigApiClientImpl> apiClientProvider;

  public ParkLibModule_ProvideRemoteConfigApiClientFactory(
      ParkLibModule module, 
      Provider<ProxyFactory> proxyFactoryProvider, 
      Provider<RemoteConfigApiClientImpl> apiClientProvider) {  
    // These assertions guard against null providers only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RemoteConfigApiClient get() {  
    // The module receives the concrete implementation along with the proxy factory and returns it
    // typed as the interface.
    RemoteConfigApiClient provided = module.provideRemoteConfigApiClient(proxyFactoryProvider.get(), apiClientProvider.get());
    // A null result is rejected with a NullPointerException because the provides method is not
    // declared nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RemoteConfigApiClient> create(
      ParkLibModule module, 
      Provider<ProxyFactory> proxyFactoryProvider, 
      Provider<RemoteConfigApiClientImpl> apiClientProvider) {  
    return new ParkLibModule_ProvideRemoteConfigApiClientFactory(module, proxyFactoryProvider, apiClientProvider);
  }
}
