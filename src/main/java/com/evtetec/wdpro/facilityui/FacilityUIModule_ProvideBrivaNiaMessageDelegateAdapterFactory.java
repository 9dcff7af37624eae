/*
 * Returns a BrivaNiaMessageDelegateAdapter as a DelegateAdapter, built by the module's provide
 * method. The module and provider are stored once through the constructor or create(). Each get()
 * goes through provideInstance, which resolves the provider, and then the static proxy method,
 * which calls the module and checks the result. Tests or other code can call the static steps
 * directly with their own module.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaMessageDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BrivaNiaMessageDelegateAdapter as a DelegateAdapter through the module's provide
 * method.
 */
public final class FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;
  private Provider<BrivaNiaMessageDelegateAdapter> brivaNiaMessageDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory(FacilityUIModule module,
      Provider<BrivaNiaMessageDelegateAdapter> brivaNiaMessageDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaMessageDelegateAdapterProvider = brivaNiaMessageDelegateAdapterProvider;
  }

  /**
   * Static alternative to the constructor that only wraps both arguments in a new factory.
   */
  public static FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory create(
      FacilityUIModule module,
      Provider<BrivaNiaMessageDelegateAdapter> brivaNiaMessageDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory(
        module, brivaNiaMessageDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaMessageDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaMessageDelegateAdapter> brivaNiaMessageDelegateAdapterProvider) {
    // The message adapter is resolved on each call; this factory caches nothing.
    return proxyProvideBrivaNiaMessageDelegateAdapter(module, brivaNiaMessageDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaMessageDelegateAdapter(FacilityUIModule instance,
      BrivaNiaMessageDelegateAdapter brivaNiaMessageDelegateAdapter) {
    // Rejects a null return from the module by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBrivaNiaMessageDelegateAdapter(brivaNiaMessageDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
