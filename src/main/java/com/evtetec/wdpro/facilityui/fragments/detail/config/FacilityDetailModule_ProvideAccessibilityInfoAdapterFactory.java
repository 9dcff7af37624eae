/*
 * Factory that produces the accessibility-info DelegateAdapter for the injector by pulling a
 * FacilityAccessibilityInfoDelegateAdapter from its provider and passing it through
 * FacilityDetailModule.provideAccessibilityInfoAdapter. get() delegates to the static
 * provideInstance, which resolves the provider and calls the static proxy, so code holding a
 * module and a provider can use the same path without an instance of this factory. A null result
 * from the module method is rejected with a NullPointerException.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityAccessibilityInfoDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  /**
   * Resolved on each get(); the factory caches nothing itself, so whether an adapter is reused
   * depends only on how this provider is bound.
   */
  private final Provider<FacilityAccessibilityInfoDelegateAdapter> facilityAccessibilityInfoDelegateAdapterProvider;

  public FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory(FacilityDetailModule module, Provider<FacilityAccessibilityInfoDelegateAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
    this.module = module;
    this.facilityAccessibilityInfoDelegateAdapterProvider = facilityAccessibilityInfoDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, facilityAccessibilityInfoDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityDetailModule module, Provider<FacilityAccessibilityInfoDelegateAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
    return proxyProvideAccessibilityInfoAdapter(module, facilityAccessibilityInfoDelegateAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory create(FacilityDetailModule module, Provider<FacilityAccessibilityInfoDelegateAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory(module, facilityAccessibilityInfoDelegateAdapterProvider);
  }

  public static DelegateAdapter proxyProvideAccessibilityInfoAdapter(FacilityDetailModule instance, FacilityAccessibilityInfoDelegateAdapter facilityAccessibilityInfoDelegateAdapter) {
    return Preconditions.checkNotNull(instance.provideAccessibilityInfoAdapter(facilityAccessibilityInfoDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
