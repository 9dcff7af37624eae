/*
 * Exposes a BrivaNiaDelegateAdapter under the DelegateAdapter type. The module's provide method
 * decides which object is actually returned. get() defers to the static provideInstance, which
 * resolves the stored provider once per call and passes the adapter to the static proxy method for
 * the null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BrivaNiaDelegateAdapter as a DelegateAdapter through the module's provide method.
 */
public final class FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;
  private Provider<BrivaNiaDelegateAdapter> brivaNiaDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory(FacilityUIModule module,
      Provider<BrivaNiaDelegateAdapter> brivaNiaDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaDelegateAdapterProvider = brivaNiaDelegateAdapterProvider;
  }

  /**
   * Static creation path equal to calling the constructor with the same two arguments.
   */
  public static FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory create(FacilityUIModule module,
      Provider<BrivaNiaDelegateAdapter> brivaNiaDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory(module, brivaNiaDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaDelegateAdapter> brivaNiaDelegateAdapterProvider) {
    // Each call pulls a fresh value from the provider, so this factory keeps no adapter between
    // calls.
    return proxyProvideBrivaNiaDelegateAdapter(module, brivaNiaDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaDelegateAdapter(FacilityUIModule instance,
      BrivaNiaDelegateAdapter brivaNiaDelegateAdapter) {
    // A null from the module raises a NullPointerException carrying this message rather than being
    // passed on.
    return Preconditions.checkNotNull(
        instance.provideBrivaNiaDelegateAdapter(brivaNiaDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
