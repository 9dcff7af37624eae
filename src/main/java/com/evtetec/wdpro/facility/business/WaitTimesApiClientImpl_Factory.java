/*
 * Dagger factory that builds a WaitTimesApiClientImpl from three providers, passing the bulk
 * client, OAuth client and environment to the constructor in that order.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitTimesApiClientImpl_Factory implements Factory<WaitTimesApiClientImpl> {
  private final Provider<BulkHttpApiClient> bulkHttpApiClientProvider;

  private final Provider<OAuthApiClient> httpApiClientProvider;

  private final Provider<FacilityEnvironment> environmentProvider;

  public WaitTimesApiClientImpl_Factory(
      Provider<BulkHttpApiClient> bulkHttpApiClientProvider,
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, when get() dereferences it.
    assert bulkHttpApiClientProvider != null;
    this.bulkHttpApiClientProvider = bulkHttpApiClientProvider;
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public WaitTimesApiClientImpl get() {
    // Every call creates a new instance and asks each provider for a value, so any scoping comes
    // from the providers themselves.
    return new WaitTimesApiClientImpl(
        bulkHttpApiClientProvider.get(), httpApiClientProvider.get(), environmentProvider.get());
  }

  public static Factory<WaitTimesApiClientImpl> create(
      Provider<BulkHttpApiClient> bulkHttpApiClientProvider,
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider) {
    return new WaitTimesApiClientImpl_Factory(
        bulkHttpApiClientProvider, httpApiClientProvider, environmentProvider);
  }
}
