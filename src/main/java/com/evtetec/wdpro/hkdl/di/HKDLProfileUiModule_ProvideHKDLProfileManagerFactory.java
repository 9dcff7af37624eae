/*
 * Builds the HKDLProfileManagerImpl through HKDLProfileUiModule.provideHKDLProfileManager from a
 * Context, the StickyEventBus and the HKDLProfileConfiguration. The binding is the concrete
 * implementation type, which is the type ProvideProfileManagerFactory in this package takes
 * through a Provider<HKDLProfileManagerImpl> to produce a ProfileManager. Every get() resolves the
 * three Providers and calls the module method again, and the factory caches nothing.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideHKDLProfileManagerFactory implements Factory<HKDLProfileManagerImpl> {
  private final HKDLProfileUiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider;

  public HKDLProfileUiModule_ProvideHKDLProfileManagerFactory(HKDLProfileUiModule module,
      Provider<Context> contextProvider, Provider<StickyEventBus> busProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.hKDLProfileConfigurationProvider = hKDLProfileConfigurationProvider;
  }

  @Override
  public HKDLProfileManagerImpl get() {
    return provideInstance(module, contextProvider, busProvider, hKDLProfileConfigurationProvider);
  }

  public static HKDLProfileManagerImpl provideInstance(HKDLProfileUiModule module,
      Provider<Context> contextProvider, Provider<StickyEventBus> busProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider) {
    // Arguments are evaluated left to right: context, then bus, then configuration, each resolved
    // before the module runs. A Provider that throws leaves the module method uncalled.
    return proxyProvideHKDLProfileManager(module, contextProvider.get(), busProvider.get(), hKDLProfileConfigurationProvider.get());
  }

  public static HKDLProfileUiModule_ProvideHKDLProfileManagerFactory create(
      HKDLProfileUiModule module, Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider) {
    return new HKDLProfileUiModule_ProvideHKDLProfileManagerFactory(module, contextProvider, busProvider, hKDLProfileConfigurationProvider);
  }

  public static HKDLProfileManagerImpl proxyProvideHKDLProfileManager(HKDLProfileUiModule instance,
      Context context, StickyEventBus eventBus,
      HKDLProfileConfiguration hKDLProfileConfiguration) {
    // A null from provideHKDLProfileManager is not let through, because checkNotNull throws a
    // NullPointerException with this message, and that exception also reaches anything resolving
    // this binding through a Provider.
    return Preconditions.checkNotNull(instance.provideHKDLProfileManager(context, eventBus, hKDLProfileConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
