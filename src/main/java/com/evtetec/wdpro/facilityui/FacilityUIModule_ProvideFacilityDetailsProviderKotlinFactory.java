/*
 * Takes the default facility details provider from its injected Provider and passes it through the
 * module method, which returns it typed as FacilityDetailsProvider<?>. The create method builds a
 * factory object around the module and Provider. The static provideInstance and
 * proxyProvideFacilityDetailsProviderKotlin helpers run the same steps without one.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory implements Factory<FacilityDetailsProvider<?>> {
  private final FacilityUIModule module;

  private final Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider;

  public FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory(FacilityUIModule module,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FacilityDetailsProvider<?> get() {
    return provideInstance(module, defaultProvider);
  }

  public static FacilityDetailsProvider<?> provideInstance(FacilityUIModule module,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider) {
    // The default provider is fetched on every call, so whether the same object comes back each
    // time depends on the Provider passed in.
    return proxyProvideFacilityDetailsProviderKotlin(module, defaultProvider.get());
  }

  public static FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory create(
      FacilityUIModule module,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider) {
    return new FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory(module, defaultProvider);
  }

  public static FacilityDetailsProvider<?> proxyProvideFacilityDetailsProviderKotlin(
      FacilityUIModule instance, FacilityDetailsProvider.DefaultFacilityDetailsProvider default_) {
    // The module method returns its argument unchanged, so the null check can only fail if the
    // Provider itself yielded null.
    return Preconditions.checkNotNull(instance.provideFacilityDetailsProviderKotlin(default_), "Cannot return null from a non-@Nullable @Provides method");
  }
}
