/*
 * Supplies the default facility details navigation provider by routing each get() through static
 * helpers to the module method. The module is this class's only state, and a null result raises a
 * NullPointerException with the given message.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory implements Factory<FacilityDetailsNavigationProvider> {
  private final FacilityUIModule module;

  public FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory(FacilityUIModule module) {
    this.module = module;
  }

  @Override
  public FacilityDetailsNavigationProvider get() {
    return provideInstance(module);
  }

  public static FacilityDetailsNavigationProvider provideInstance(FacilityUIModule module) {
    return proxyProvideFacilityDetailsNavigationProvider(module);
  }

  public static FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory create(
      FacilityUIModule module) {
    return new FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory(module);
  }

  public static FacilityDetailsNavigationProvider proxyProvideFacilityDetailsNavigationProvider(
      FacilityUIModule instance) {
    // Each call reaches the module method again, which builds a new
    // DefaultFacilityDetailsNavigationProvider; this class keeps no copy of it.
    return Preconditions.checkNotNull(instance.provideFacilityDetailsNavigationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
