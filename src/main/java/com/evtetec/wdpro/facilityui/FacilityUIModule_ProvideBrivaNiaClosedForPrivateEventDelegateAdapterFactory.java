/*
 * Turns a BrivaNiaHeaderClosedDelegateAdapter into a DelegateAdapter through the module's
 * private-event provide method. The constructor and create() only store the module and the
 * provider. get() hands both to the static provideInstance, which resolves the provider and passes
 * the adapter to the static proxy method, where the module's result is null-checked. Because each
 * step is static and takes the module explicitly, the chain can also run without an instance of
 * this factory.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderClosedDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DelegateAdapter from the module's private-event provide method, fed a
 * BrivaNiaHeaderClosedDelegateAdapter.
 */
public final class FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;
  /**
   * Supplies the header-closed adapter fed to the private-event provide method; it is resolved
   * lazily, once per get().
   */
  private Provider<BrivaNiaHeaderClosedDelegateAdapter>
          brivaNiaHeaderClosedDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory(
      FacilityUIModule module,
      Provider<BrivaNiaHeaderClosedDelegateAdapter> brivaNiaHeaderClosedDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaHeaderClosedDelegateAdapterProvider = brivaNiaHeaderClosedDelegateAdapterProvider;
  }

  /**
   * Static alternative to the constructor; it stores both arguments in a new factory and does
   * nothing else.
   */
  public static FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory create(
      FacilityUIModule module,
      Provider<BrivaNiaHeaderClosedDelegateAdapter> brivaNiaHeaderClosedDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory(
        module, brivaNiaHeaderClosedDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaHeaderClosedDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaHeaderClosedDelegateAdapter> brivaNiaHeaderClosedDelegateAdapterProvider) {
    // The provider is resolved on each call, so the input is new or shared according to that
    // provider's scope.
    return proxyProvideBrivaNiaClosedForPrivateEventDelegateAdapter(module,
            brivaNiaHeaderClosedDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaClosedForPrivateEventDelegateAdapter(
          FacilityUIModule instance,
          BrivaNiaHeaderClosedDelegateAdapter brivaNiaHeaderClosedDelegateAdapter) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
            instance.provideBrivaNiaClosedForPrivateEventDelegateAdapter(
                    brivaNiaHeaderClosedDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
