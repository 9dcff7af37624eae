/*
 * Builds OAuthConfigFetcher objects for Dagger from a ServiceConfig provider and an OAuthApiClient
 * provider. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor directly. create is the static entry point that wraps the two providers.
 */
package app.auth.client;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.OAuthApiClient;

import app.config.ServiceConfig;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<OAuthConfigFetcher> {
  private final Provider<ServiceConfig> vendomaticEnvironmentProvider;

  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  public ApiClientFactory(Provider<ServiceConfig> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    this.vendomaticEnvironmentProvider = vendomaticEnvironmentProvider;
    this.oAuthApiClientProvider = oAuthApiClientProvider;
  }

  public static ApiClientFactory create(Provider<ServiceConfig> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    return new ApiClientFactory(vendomaticEnvironmentProvider, oAuthApiClientProvider);
  }

  public static OAuthConfigFetcher newInstance(ServiceConfig serviceConfig, OAuthApiClient apiClient) {
    return new OAuthConfigFetcher(serviceConfig, apiClient);
  }

  @Override
  public OAuthConfigFetcher get() {
    // Both providers are read again on every call, so each call returns a new fetcher.
    return newInstance(vendomaticEnvironmentProvider.get(), oAuthApiClientProvider.get());
  }
}
