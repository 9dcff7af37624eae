/*
 * Produces an AddressValidationApiClient by passing a ProxyFactory and a concrete
 * AddressValidationApiClientImpl, each requested from its provider, to the module's provide method
 * on every get(). The module and both providers are fixed at construction, and create() is a
 * static shortcut to the constructor. A null result from the module becomes a NullPointerException
 * instead of being returned.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideAddressValidationApiClientFactory implements Factory<AddressValidationApiClient> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<AddressValidationApiClientImpl> addressValidationApiClientProvider;

  public ProfileUIModule_ProvideAddressValidationApiClientFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<AddressValidationApiClientImpl> addressValidationApiClientProvider) {  
    // These asserts only run when JVM assertions are enabled; with them off, a null provider is
    // stored and fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert addressValidationApiClientProvider != null;
    this.addressValidationApiClientProvider = addressValidationApiClientProvider;
  }

  @Override
  public AddressValidationApiClient get() {    
    // The arguments are resolved in order, proxy factory first, on every call; this factory keeps
    // no instance, so any reuse depends on the providers or the module.
    AddressValidationApiClient provided = module.provideAddressValidationApiClient(proxyFactoryProvider.get(), addressValidationApiClientProvider.get());
    if (provided == null) {
      // The provide method is not marked nullable, so a null result is treated as a wiring error
      // and not passed on.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddressValidationApiClient> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<AddressValidationApiClientImpl> addressValidationApiClientProvider) {  
    return new ProfileUIModule_ProvideAddressValidationApiClientFactory(module, proxyFactoryProvider, addressValidationApiClientProvider);
  }
}
