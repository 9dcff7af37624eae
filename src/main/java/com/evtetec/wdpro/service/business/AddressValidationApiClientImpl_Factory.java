/*
 * Dagger factory that creates a new AddressValidationApiClientImpl on every get call. Each time it
 * pulls the OAuth client, the bulk client and the profile environment from the three providers it
 * was given. create is the static entry point that wraps those providers.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressValidationApiClientImpl_Factory implements Factory<AddressValidationApiClientImpl> {
  private final Provider<OAuthApiClient> apiClientProvider;

  private final Provider<BulkHttpApiClient> bulkClientProvider;

  private final Provider<ProfileEnvironment> environmentProvider;

  public AddressValidationApiClientImpl_Factory(
      Provider<OAuthApiClient> apiClientProvider,
      Provider<BulkHttpApiClient> bulkClientProvider,
      Provider<ProfileEnvironment> environmentProvider) {  
    // These null checks run only when assertions are enabled. Otherwise a null provider fails
    // later, inside get.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert bulkClientProvider != null;
    this.bulkClientProvider = bulkClientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AddressValidationApiClientImpl get() {  
    // The providers are asked on every call, so each instance gets whatever they supply at that
    // moment, and no instance is cached here.
    return new AddressValidationApiClientImpl(apiClientProvider.get(), bulkClientProvider.get(), environmentProvider.get());
  }

  public static Factory<AddressValidationApiClientImpl> create(
      Provider<OAuthApiClient> apiClientProvider, 
      Provider<BulkHttpApiClient> bulkClientProvider, 
      Provider<ProfileEnvironment> environmentProvider) {  
    return new AddressValidationApiClientImpl_Factory(apiClientProvider, bulkClientProvider, environmentProvider);
  }
}
