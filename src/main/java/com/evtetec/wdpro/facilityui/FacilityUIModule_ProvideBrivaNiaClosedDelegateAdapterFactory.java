/*
 * Hands out a DelegateAdapter for Dagger by taking a BrivaNiaClosedDelegateAdapter from the stored
 * provider and passing it through the module's provide method. Each get() call runs the whole
 * chain again: provideInstance resolves the provider, and the static proxy method calls the module
 * and checks the result.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaClosedDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BrivaNiaClosedDelegateAdapter under the DelegateAdapter type by passing it through the
 * module.
 */
public final class FacilityUIModule_ProvideBrivaNiaClosedDelegateAdapterFactory implements Factory<DelegateAdapter> {
  /**
   * Module whose provide method builds the returned adapter; it is shared by every get() call.
   */
  private FacilityUIModule module;
  private Provider<BrivaNiaClosedDelegateAdapter> brivaNiaClosedDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaClosedDelegateAdapterFactory(FacilityUIModule module,
      Provider<BrivaNiaClosedDelegateAdapter> brivaNiaClosedDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaClosedDelegateAdapterProvider = brivaNiaClosedDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaClosedDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaClosedDelegateAdapter> brivaNiaClosedDelegateAdapterProvider) {
    // The provider is asked again on every call, so whether callers share one adapter depends on
    // that provider's own scoping.
    return proxyProvideBrivaNiaClosedDelegateAdapter(module, brivaNiaClosedDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaClosedDelegateAdapter(FacilityUIModule instance,
      BrivaNiaClosedDelegateAdapter brivaNiaClosedDelegateAdapter) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideBrivaNiaClosedDelegateAdapter(brivaNiaClosedDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
