/*
 * Builds a new AddressValidationManagerImpl on every get(), handing it the API client obtained
 * from the provider supplied at construction; create() just wraps the constructor.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.service.business.AddressValidationApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressValidationManagerImpl_Factory implements Factory<AddressValidationManagerImpl> {
  private final Provider<AddressValidationApiClient> AddressValidationApiClientProvider;

  public AddressValidationManagerImpl_Factory(Provider<AddressValidationApiClient> AddressValidationApiClientProvider) {  
    // Checked only when JVM assertions are enabled.
    assert AddressValidationApiClientProvider != null;
    this.AddressValidationApiClientProvider = AddressValidationApiClientProvider;
  }

  @Override
  public AddressValidationManagerImpl get() {    
    // Each call yields a distinct manager; the client inside is shared only if its provider
    // returns the same instance.
    return new AddressValidationManagerImpl(AddressValidationApiClientProvider.get());
  }

  public static Factory<AddressValidationManagerImpl> create(Provider<AddressValidationApiClient> AddressValidationApiClientProvider) {  
    return new AddressValidationManagerImpl_Factory(AddressValidationApiClientProvider);
  }
}
