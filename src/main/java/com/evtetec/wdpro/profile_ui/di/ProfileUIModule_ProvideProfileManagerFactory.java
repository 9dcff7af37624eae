/*
 * Provides a ProfileManager by handing ProfileUIModule a ProxyFactory together with the concrete
 * ProfileManagerImpl. Whatever the module returns is exposed under the ProfileManager interface
 * after a null check. Both inputs are resolved from their providers on each get(), in argument
 * order.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<ProfileManagerImpl> profileManagerProvider;

  public ProfileUIModule_ProvideProfileManagerFactory(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<ProfileManagerImpl> profileManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public ProfileManager get() {
    // No result is kept here, so every call resolves both inputs and invokes the module again.
    return provideProfileManager(module, proxyFactoryProvider.get(), profileManagerProvider.get());
  }

  public static ProfileUIModule_ProvideProfileManagerFactory create(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<ProfileManagerImpl> profileManagerProvider) {
    return new ProfileUIModule_ProvideProfileManagerFactory(module, proxyFactoryProvider, profileManagerProvider);
  }
  public static ProfileManager provideProfileManager(ProfileUIModule instance, ProxyFactory proxyFactory, ProfileManagerImpl profileManager) {
    // A null return from the module is turned into a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileManager(proxyFactory, profileManager));
  }
}
