/*
 * Dagger factory that supplies AuthenticationManager by passing the ParkAuthenticationManager from
 * its provider to ParkLibModule.provideAuthenticationManager, once per get() call.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final ParkLibModule module;

  private final Provider<ParkAuthenticationManager> authenticationManagerProvider;

  public ParkLibModule_ProvideAuthenticationManagerFactory(ParkLibModule module, Provider<ParkAuthenticationManager> authenticationManagerProvider) {  
    // These null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AuthenticationManager get() {  
    AuthenticationManager provided = module.provideAuthenticationManager(authenticationManagerProvider.get());
    // A null return from the module is turned into an immediate NullPointerException so that null
    // is never injected into a non-nullable binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthenticationManager> create(ParkLibModule module, Provider<ParkAuthenticationManager> authenticationManagerProvider) {  
    return new ParkLibModule_ProvideAuthenticationManagerFactory(module, authenticationManagerProvider);
  }
}
