/*
 * Dagger Factory for ARNetworkManagerImpl, holding one provider for each constructor dependency.
 * Each get() asks every provider for a value and builds a new instance, so this class caches
 * nothing. create wraps a set of providers in a factory, and newARNetworkManagerImpl builds an
 * instance straight from ready values. Every path keeps the argument order HttpApiClient,
 * AREnvironment, OAuthApiClient, which matches the constructor.
 */
package com.evtetec.wdpro.hkdl_ar_lib.http;

import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ARNetworkManagerImpl_Factory implements Factory<ARNetworkManagerImpl> {
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<AREnvironment> environmentProvider;

  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  public ARNetworkManagerImpl_Factory(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AREnvironment> environmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.environmentProvider = environmentProvider;
    this.oAuthApiClientProvider = oAuthApiClientProvider;
  }

  @Override
  public ARNetworkManagerImpl get() {
    // Delegates to the static builder, so each call yields a separate ARNetworkManagerImpl.
    return provideInstance(
        httpApiClientProvider, environmentProvider, oAuthApiClientProvider);
  }

  public static ARNetworkManagerImpl_Factory create(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AREnvironment> environmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    return new ARNetworkManagerImpl_Factory(
        httpApiClientProvider, environmentProvider, oAuthApiClientProvider);
  }

  public static ARNetworkManagerImpl provideInstance(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AREnvironment> environmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    // The providers are queried in argument order: HTTP client first, then environment, then OAuth
    // client.
    return new ARNetworkManagerImpl(
        httpApiClientProvider.get(), environmentProvider.get(), oAuthApiClientProvider.get());
  }

  public static ARNetworkManagerImpl newARNetworkManagerImpl(HttpApiClient httpApiClient,
      AREnvironment AREnvironment, OAuthApiClient oAuthApiClient) {
    return new ARNetworkManagerImpl(httpApiClient, AREnvironment, oAuthApiClient);
  }
}
