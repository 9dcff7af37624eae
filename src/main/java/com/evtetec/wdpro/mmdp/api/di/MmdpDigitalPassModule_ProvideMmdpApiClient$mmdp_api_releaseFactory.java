/*
 * Supplies an MmdpApiClient by passing a ProxyFactory and an MmdpApiClientImpl to the module's
 * provideMmdpApiClient$mmdp_api_release method and returning what it builds. On each get call both
 * providers are resolved, the proxy factory first and then the client implementation. The module's
 * result is checked for null before it is returned.
 */
package com.evtetec.wdpro.mmdp.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.mmdp.services.MmdpApiClient;
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl;

import javax.inject.Provider;

public final class MmdpDigitalPassModule_ProvideMmdpApiClient$mmdp_api_releaseFactory implements Factory<MmdpApiClient> {
  private final MmdpDigitalPassModule module;

  /**
   * Queried on every get. Its value is not used here but handed to the module together with the
   * client implementation.
   */
  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<MmdpApiClientImpl> apiClientProvider;

  public MmdpDigitalPassModule_ProvideMmdpApiClient$mmdp_api_releaseFactory(MmdpDigitalPassModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<MmdpApiClientImpl> apiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MmdpApiClient get() {
    return provideMmdpApiClient$mmdp_api_release(module, proxyFactoryProvider.get(), apiClientProvider.get());
  }

  public static MmdpDigitalPassModule_ProvideMmdpApiClient$mmdp_api_releaseFactory create(
      MmdpDigitalPassModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<MmdpApiClientImpl> apiClientProvider) {
    return new MmdpDigitalPassModule_ProvideMmdpApiClient$mmdp_api_releaseFactory(module, proxyFactoryProvider, apiClientProvider);
  }

  /**
   * Takes already resolved values, so it can be called directly without providers. A null result
   * from the module becomes a NullPointerException thrown here, so a null never reaches the code
   * that asked for the client.
   */
  public static MmdpApiClient provideMmdpApiClient$mmdp_api_release(MmdpDigitalPassModule instance,
      ProxyFactory proxyFactory, MmdpApiClientImpl mmdpApiClientImpl) {
    // Guards the module's return value.
    return Preconditions.checkNotNullFromProvides(instance.provideMmdpApiClient$mmdp_api_release(proxyFactory, mmdpApiClientImpl));
  }
}
