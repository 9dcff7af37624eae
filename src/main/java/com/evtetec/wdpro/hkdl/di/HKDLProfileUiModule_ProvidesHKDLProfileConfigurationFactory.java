/*
 * Supplies the HKDLProfileConfiguration to a Dagger graph from two parts, a
 * HKDLProfileNavEntriesBuilderProviderImpl and a HKDLProfileServiceProviderImpl, each drawn from
 * its own provider. get() routes through provideInstance, which resolves both and calls
 * proxyProvidesHKDLProfileConfiguration. That method asks
 * HKDLProfileUiModule.providesHKDLProfileConfiguration to combine the two parts and rejects a null
 * result. The factory stores only the module and the two providers, so every get() builds the
 * configuration anew from whatever those providers return.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl;
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvidesHKDLProfileConfigurationFactory implements Factory<HKDLProfileConfiguration> {
  private final HKDLProfileUiModule module;

  /**
   * Source of the navigation-entries builder provider; its get() result becomes the module
   * method's first argument.
   */
  private final Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider;

  /**
   * Source of the service provider implementation, passed as the module method's second argument.
   */
  private final Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider;

  public HKDLProfileUiModule_ProvidesHKDLProfileConfigurationFactory(HKDLProfileUiModule module,
      Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider,
      Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider) {
    this.module = module;
    this.hKDLProfileNavEntriesBuilderProvider = hKDLProfileNavEntriesBuilderProvider;
    this.hkDLProfileServiceProviderImplProvider = hkDLProfileServiceProviderImplProvider;
  }

  @Override
  public HKDLProfileConfiguration get() {
    return provideInstance(module, hKDLProfileNavEntriesBuilderProvider, hkDLProfileServiceProviderImplProvider);
  }

  public static HKDLProfileConfiguration provideInstance(HKDLProfileUiModule module,
      Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider,
      Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider) {
    // The navigation builder is resolved before the service provider; if the first throws, the
    // second provider is never queried.
    return proxyProvidesHKDLProfileConfiguration(module, hKDLProfileNavEntriesBuilderProvider.get(), hkDLProfileServiceProviderImplProvider.get());
  }

  public static HKDLProfileUiModule_ProvidesHKDLProfileConfigurationFactory create(HKDLProfileUiModule module,
      Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider,
      Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider) {
    return new HKDLProfileUiModule_ProvidesHKDLProfileConfigurationFactory(module, hKDLProfileNavEntriesBuilderProvider, hkDLProfileServiceProviderImplProvider);
  }

  public static HKDLProfileConfiguration proxyProvidesHKDLProfileConfiguration(
      HKDLProfileUiModule instance,
      HKDLProfileNavEntriesBuilderProviderImpl hKDLProfileNavEntriesBuilderProvider,
      HKDLProfileServiceProviderImpl hkDLProfileServiceProviderImpl) {
    // checkNotNull turns a null configuration into a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(instance.providesHKDLProfileConfiguration(hKDLProfileNavEntriesBuilderProvider, hkDLProfileServiceProviderImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
