/*
 * Delivers a BrivaNiaHeaderDelegateAdapter to callers that only ask for a DelegateAdapter, routing
 * it through the module's provide method. get(), provideInstance and the static proxy method form
 * a chain in which the provider is resolved once per request and the module's result is
 * null-checked before it is returned.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BrivaNiaHeaderDelegateAdapter as a DelegateAdapter through the module's provide
 * method.
 */
public final class FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;
  private Provider<BrivaNiaHeaderDelegateAdapter> brivaNiaHeaderDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory(FacilityUIModule module,
      Provider<BrivaNiaHeaderDelegateAdapter> brivaNiaHeaderDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaHeaderDelegateAdapterProvider = brivaNiaHeaderDelegateAdapterProvider;
  }

  /**
   * Static factory method; it stores the module and provider exactly as the constructor does.
   */
  public static FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory create(FacilityUIModule module,
      Provider<BrivaNiaHeaderDelegateAdapter> brivaNiaHeaderDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory(module, brivaNiaHeaderDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaHeaderDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaHeaderDelegateAdapter> brivaNiaHeaderDelegateAdapterProvider) {
    // Asks the provider for a header adapter on every call, so sharing across calls depends on the
    // provider's scope.
    return proxyProvideBrivaNiaHeaderDelegateAdapter(module, brivaNiaHeaderDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaHeaderDelegateAdapter(FacilityUIModule instance,
      BrivaNiaHeaderDelegateAdapter brivaNiaHeaderDelegateAdapter) {
    // Throws a NullPointerException with this message if the module's provide method returns null.
    return Preconditions.checkNotNull(
        instance.provideBrivaNiaHeaderDelegateAdapter(brivaNiaHeaderDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
