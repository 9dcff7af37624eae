/*
 * Yields the profile_ui ProfileManager from HKDLProfileUiModule.provideProfileManager, given a
 * ProxyFactory and an HKDLProfileManagerImpl. That implementation type is what
 * ProvideHKDLProfileManagerFactory in this package returns, built from a Context, bus and
 * configuration. Each get() resolves both Providers and calls the module method again, with no
 * instance kept here.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  private final HKDLProfileUiModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * The binding exposed is the ProfileManager interface, and this Provider only feeds the
   * implementation into the module method.
   */
  private final Provider<HKDLProfileManagerImpl> hkdlProfileManagerImplProvider;

  public HKDLProfileUiModule_ProvideProfileManagerFactory(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<HKDLProfileManagerImpl> hkdlProfileManagerImplProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.hkdlProfileManagerImplProvider = hkdlProfileManagerImplProvider;
  }

  @Override
  public ProfileManager get() {
    return provideInstance(module, proxyFactoryProvider, hkdlProfileManagerImplProvider);
  }

  public static ProfileManager provideInstance(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<HKDLProfileManagerImpl> hkdlProfileManagerImplProvider) {
    // The ProxyFactory is resolved first and the HKDLProfileManagerImpl second, so any failure
    // while building the implementation surfaces here before the module method is reached.
    return proxyProvideProfileManager(module, proxyFactoryProvider.get(), hkdlProfileManagerImplProvider.get());
  }

  public static HKDLProfileUiModule_ProvideProfileManagerFactory create(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<HKDLProfileManagerImpl> hkdlProfileManagerImplProvider) {
    return new HKDLProfileUiModule_ProvideProfileManagerFactory(module, proxyFactoryProvider, hkdlProfileManagerImplProvider);
  }

  public static ProfileManager proxyProvideProfileManager(HKDLProfileUiModule instance,
      ProxyFactory proxyFactory, HKDLProfileManagerImpl hkdlProfileManagerImpl) {
    // checkNotNull passes a non-null ProfileManager through unchanged and throws a
    // NullPointerException with this message on null.
    return Preconditions.checkNotNull(instance.provideProfileManager(proxyFactory, hkdlProfileManagerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
