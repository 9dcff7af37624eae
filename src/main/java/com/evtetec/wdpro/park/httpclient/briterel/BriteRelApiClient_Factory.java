/*
 * Wires a BriteRelApiClient from an OAuth client, its environment, the authentication manager and
 * the A/B testing helper. The constructor and create only store the four providers. The get method
 * passes them to provideInstance, which calls each provider in argument order and hands the
 * results to the client constructor.
 */
package com.evtetec.wdpro.park.httpclient.briterel;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.environment.BriteRelEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new BriteRelApiClient on each get(). The four providers are resolved at that time,
 * never when the factory is created.
 */
public final class BriteRelApiClient_Factory implements Factory<BriteRelApiClient> {
  /**
   * The provider fields are final and read only through get, so a factory keeps the same four
   * providers for its whole lifetime.
   */
  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  private final Provider<BriteRelEnvironment> environmentProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ABTestingHelper> abTestingHelperProvider;

  public BriteRelApiClient_Factory(Provider<OAuthApiClient> oAuthApiClientProvider,
      Provider<BriteRelEnvironment> environmentProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ABTestingHelper> abTestingHelperProvider) {
    this.oAuthApiClientProvider = oAuthApiClientProvider;
    this.environmentProvider = environmentProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.abTestingHelperProvider = abTestingHelperProvider;
  }

  @Override
  public BriteRelApiClient get() {
    return provideInstance(oAuthApiClientProvider, environmentProvider, authenticationManagerProvider,
        abTestingHelperProvider);
  }

  /**
   * Providers are called left to right. If the environment provider throws, the authentication
   * manager and A/B helper are never resolved, and no client is built.
   */
  public static BriteRelApiClient provideInstance(Provider<OAuthApiClient> oAuthApiClientProvider,
      Provider<BriteRelEnvironment> environmentProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ABTestingHelper> abTestingHelperProvider) {
    return new BriteRelApiClient(oAuthApiClientProvider.get(), environmentProvider.get(),
        authenticationManagerProvider.get(), abTestingHelperProvider.get());
  }

  /**
   * Returns a new factory per call. Separate factories share nothing beyond the providers handed
   * to them.
   */
  public static BriteRelApiClient_Factory create(Provider<OAuthApiClient> oAuthApiClientProvider,
      Provider<BriteRelEnvironment> environmentProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ABTestingHelper> abTestingHelperProvider) {
    return new BriteRelApiClient_Factory(oAuthApiClientProvider, environmentProvider, authenticationManagerProvider,
        abTestingHelperProvider);
  }
}
