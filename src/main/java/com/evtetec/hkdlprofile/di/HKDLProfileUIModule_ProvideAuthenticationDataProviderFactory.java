/*
 * Dagger factory that supplies an AuthenticationDataProvider from HKDLProfileUIModule. Both get()
 * and provideInstance end in the static proxy method, which calls the module's provider method.
 * create() builds a factory bound to one module instance.
 */
package com.evtetec.hkdlprofile.di;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLProfileUIModule_ProvideAuthenticationDataProviderFactory implements Factory<AuthenticationDataProvider> {
  private final HKDLProfileUIModule module;

  public HKDLProfileUIModule_ProvideAuthenticationDataProviderFactory(HKDLProfileUIModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationDataProvider get() {
    return provideInstance(module);
  }

  public static AuthenticationDataProvider provideInstance(HKDLProfileUIModule module) {
    return proxyProvideAuthenticationDataProvider(module);
  }

  public static HKDLProfileUIModule_ProvideAuthenticationDataProviderFactory create(
      HKDLProfileUIModule module) {
    return new HKDLProfileUIModule_ProvideAuthenticationDataProviderFactory(module);
  }

  public static AuthenticationDataProvider proxyProvideAuthenticationDataProvider(
      HKDLProfileUIModule instance) {
    // Because the provider method is not marked nullable, a null from the module fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationDataProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
