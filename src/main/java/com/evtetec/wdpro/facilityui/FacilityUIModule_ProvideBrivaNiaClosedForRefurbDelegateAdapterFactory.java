/*
 * Wraps a BrivaNiaHeaderClosedDelegateAdapter as a DelegateAdapter by handing it to the module's
 * refurb provide method. It takes the same input type as the private-event factory; the two differ
 * only in which module method builds the result. Resolution runs from get() through
 * provideInstance to the static proxy method.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderClosedDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DelegateAdapter from the module's refurb provide method, fed a
 * BrivaNiaHeaderClosedDelegateAdapter.
 */
public final class FacilityUIModule_ProvideBrivaNiaClosedForRefurbDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;
  private Provider<BrivaNiaHeaderClosedDelegateAdapter>
          brivaNiaHeaderClosedDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaClosedForRefurbDelegateAdapterFactory(
      FacilityUIModule module,
      Provider<BrivaNiaHeaderClosedDelegateAdapter> brivaNiaHeaderClosedDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaHeaderClosedDelegateAdapterProvider = brivaNiaHeaderClosedDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaHeaderClosedDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaHeaderClosedDelegateAdapter> brivaNiaHeaderClosedDelegateAdapterProvider) {
    // Resolves a header adapter on every call and forwards it together with the module.
    return proxyProvideBrivaNiaClosedForRefurbDelegateAdapter(module,
            brivaNiaHeaderClosedDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaClosedForRefurbDelegateAdapter(
          FacilityUIModule instance,
          BrivaNiaHeaderClosedDelegateAdapter brivaNiaHeaderClosedDelegateAdapter) {
    // The module's result is checked for null, and a null result raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
            instance.provideBrivaNiaClosedForRefurbDelegateAdapter(
                    brivaNiaHeaderClosedDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
