/*
 * Factory that supplies the CTA DelegateAdapter: get() calls the static provideInstance, which
 * pulls a FacilityCTADelegateAdapter from its provider and passes it through
 * FacilityDetailModule.provideCTAAdapter by way of the static proxy.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityCTADelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCTAAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  private final Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider;

  public FacilityDetailModule_ProvideCTAAdapterFactory(FacilityDetailModule module, Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider) {
    this.module = module;
    this.facilityCTADelegateAdapterProvider = facilityCTADelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, facilityCTADelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityDetailModule module, Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider) {
    return proxyProvideCTAAdapter(module, facilityCTADelegateAdapterProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the module and provider, so nothing is resolved
   * until get() is called.
   */
  public static FacilityDetailModule_ProvideCTAAdapterFactory create(FacilityDetailModule module, Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideCTAAdapterFactory(module, facilityCTADelegateAdapterProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below, so
   * callers of get() never receive null.
   */
  public static DelegateAdapter proxyProvideCTAAdapter(FacilityDetailModule instance, FacilityCTADelegateAdapter facilityCTADelegateAdapter) {
    return Preconditions.checkNotNull(instance.provideCTAAdapter(facilityCTADelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
