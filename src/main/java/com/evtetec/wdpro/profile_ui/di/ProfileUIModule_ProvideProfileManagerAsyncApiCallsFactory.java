/*
 * Yields a ProfileManagerAsyncApiCalls by passing a ProxyFactory and the concrete
 * ProfileManagerAsyncApiCallsImpl to ProfileUIModule and returning its result under the interface
 * type. Nothing is resolved at construction time. Each get() reads both providers, calls the
 * module through the static method and checks the result for null.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCalls;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory implements Factory<ProfileManagerAsyncApiCalls> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Holds the concrete implementation type; only the module's return value is exposed to injection
   * sites under the interface.
   */
  private final Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsProvider;

  public ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.profileManagerAsyncApiCallsProvider = profileManagerAsyncApiCallsProvider;
  }

  @Override
  public ProfileManagerAsyncApiCalls get() {
    // The ProxyFactory provider is read first, then the Impl provider. This class stores neither
    // value between calls.
    return provideProfileManagerAsyncApiCalls(module, proxyFactoryProvider.get(), profileManagerAsyncApiCallsProvider.get());
  }

  public static ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory create(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsProvider) {
    return new ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory(module, proxyFactoryProvider, profileManagerAsyncApiCallsProvider);
  }
  public static ProfileManagerAsyncApiCalls provideProfileManagerAsyncApiCalls(ProfileUIModule instance, ProxyFactory proxyFactory, ProfileManagerAsyncApiCallsImpl profileManagerAsyncApiCalls) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileManagerAsyncApiCalls(proxyFactory, profileManagerAsyncApiCalls));
  }
}
