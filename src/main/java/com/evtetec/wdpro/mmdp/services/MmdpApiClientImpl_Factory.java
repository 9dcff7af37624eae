/*
 * Builds MmdpApiClientImpl from an HttpApiClient and an MmdpEnvironment, resolving both providers
 * on each get() call so that each call yields a new client; create() only wraps the providers, and
 * newInstance() calls the constructor directly.
 */
package com.evtetec.wdpro.mmdp.services;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.HttpApiClient;

import javax.inject.Provider;

public final class MmdpApiClientImpl_Factory implements Factory<MmdpApiClientImpl> {
  private final Provider<HttpApiClient> apiClientProvider;

  private final Provider<MmdpEnvironment> environmentProvider;

  public MmdpApiClientImpl_Factory(Provider<HttpApiClient> apiClientProvider,
      Provider<MmdpEnvironment> environmentProvider) {
    this.apiClientProvider = apiClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MmdpApiClientImpl get() {
    // Providers are resolved in constructor order: the HTTP client first, then the environment.
    return newInstance(apiClientProvider.get(), environmentProvider.get());
  }

  public static MmdpApiClientImpl_Factory create(Provider<HttpApiClient> apiClientProvider,
      Provider<MmdpEnvironment> environmentProvider) {
    return new MmdpApiClientImpl_Factory(apiClientProvider, environmentProvider);
  }

  public static MmdpApiClientImpl newInstance(HttpApiClient apiClient, MmdpEnvironment environment) {
    return new MmdpApiClientImpl(apiClient, environment);
  }
}
