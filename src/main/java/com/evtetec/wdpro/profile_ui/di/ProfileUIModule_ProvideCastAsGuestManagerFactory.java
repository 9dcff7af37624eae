/*
 * Supplies the CastAsGuestManager interface from two resolved inputs, a ProxyFactory and a
 * CastAsGuestManagerImpl, which the module's provideCastAsGuestManager combines into the returned
 * value.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideCastAsGuestManagerFactory implements Factory<CastAsGuestManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * The concrete manager is itself obtained through injection, so its own dependencies are
   * resolved before this factory sees it.
   */
  private final Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider;

  public ProfileUIModule_ProvideCastAsGuestManagerFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.castAsGuestManagerProvider = castAsGuestManagerProvider;
  }

  @Override
  public CastAsGuestManager get() {
    // Both providers are called on every get, proxy factory first. No result is cached here, so
    // repeated calls can yield different objects unless scoped elsewhere.
    return provideCastAsGuestManager(module, proxyFactoryProvider.get(), castAsGuestManagerProvider.get());
  }

  public static ProfileUIModule_ProvideCastAsGuestManagerFactory create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
    return new ProfileUIModule_ProvideCastAsGuestManagerFactory(module, proxyFactoryProvider, castAsGuestManagerProvider);
  }

  public static CastAsGuestManager provideCastAsGuestManager(ProfileUIModule instance,
      ProxyFactory proxyFactory, CastAsGuestManagerImpl castAsGuestManager) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCastAsGuestManager(proxyFactory, castAsGuestManager));
  }
}
