/*
 * Builds RemoteConfigApiClientImpl objects for Dagger from two providers, one for the
 * RemoteConfigEnvironment and one for the OAuthApiClient. get() forwards to the static
 * provideInstance, which resolves both providers at call time and passes their values to the
 * constructor. The factory keeps no instance of its own, so each get() yields a new client.
 */
package com.evtetec.wdpro.commons.config.api;

import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigApiClientImpl_Factory implements Factory<RemoteConfigApiClientImpl> {
  private final Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider;

  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  public RemoteConfigApiClientImpl_Factory(
      Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    this.vendomaticEnvironmentProvider = vendomaticEnvironmentProvider;
    this.oAuthApiClientProvider = oAuthApiClientProvider;
  }

  @Override
  public RemoteConfigApiClientImpl get() {
    return provideInstance(vendomaticEnvironmentProvider, oAuthApiClientProvider);
  }

  public static RemoteConfigApiClientImpl provideInstance(
      Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    // The environment is resolved before the OAuth client, matching the constructor's parameter
    // order.
    return new RemoteConfigApiClientImpl(vendomaticEnvironmentProvider.get(), oAuthApiClientProvider.get());
  }

  public static RemoteConfigApiClientImpl_Factory create(
      Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    return new RemoteConfigApiClientImpl_Factory(vendomaticEnvironmentProvider, oAuthApiClientProvider);
  }
}
