/*
 * Dagger factory that builds CastAsGuestApiClientImpl from an HttpApiClient and a
 * ProfileEnvironment, each supplied by its own Provider.
 */
package com.evtetec.wdpro.service.business;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

public final class CastAsGuestApiClientImpl_Factory implements Factory<CastAsGuestApiClientImpl> {
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  /**
   * Stores the Providers without calling them, so nothing is resolved until get runs.
   */
  public CastAsGuestApiClientImpl_Factory(Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  @Override
  public CastAsGuestApiClientImpl get() {
    // Each call resolves both Providers and returns a new CastAsGuestApiClientImpl.
    return newInstance(httpApiClientProvider.get(), profileEnvironmentProvider.get());
  }

  public static CastAsGuestApiClientImpl_Factory create(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    return new CastAsGuestApiClientImpl_Factory(httpApiClientProvider, profileEnvironmentProvider);
  }

  /**
   * Builds the client directly from resolved values; get uses it, and other code can call it to
   * skip the Providers.
   */
  public static CastAsGuestApiClientImpl newInstance(HttpApiClient httpApiClient,
      ProfileEnvironment profileEnvironment) {
    return new CastAsGuestApiClientImpl(httpApiClient, profileEnvironment);
  }
}
