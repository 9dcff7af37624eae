/*
 * Produces an AddressValidationManager by passing a ProxyFactory and a concrete
 * AddressValidationManagerImpl, each requested from its provider, to the module's provide method
 * on every get(). The module and both providers are fixed at construction, and create() only wraps
 * the constructor. A null result from the module throws a NullPointerException.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideAddressValidationManagerFactory implements Factory<AddressValidationManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<AddressValidationManagerImpl> addressValidationManagerProvider;

  public ProfileUIModule_ProvideAddressValidationManagerFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<AddressValidationManagerImpl> addressValidationManagerProvider) {  
    // The asserts take effect only when JVM assertions are enabled; otherwise a null argument
    // surfaces later, inside get().
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert addressValidationManagerProvider != null;
    this.addressValidationManagerProvider = addressValidationManagerProvider;
  }

  @Override
  public AddressValidationManager get() {    
    // Nothing is cached here: each call asks both providers again, and the module decides how the
    // proxy and the implementation are combined.
    AddressValidationManager provided = module.provideAddressValidationManager(proxyFactoryProvider.get(), addressValidationManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddressValidationManager> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<AddressValidationManagerImpl> addressValidationManagerProvider) {  
    return new ProfileUIModule_ProvideAddressValidationManagerFactory(module, proxyFactoryProvider, addressValidationManagerProvider);
  }
}
