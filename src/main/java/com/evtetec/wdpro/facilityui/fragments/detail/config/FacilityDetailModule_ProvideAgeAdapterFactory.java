/*
 * Factory for the age facet row: each get() asks the provider for a FacilityFacetDelegateAdapter,
 * passes it to FacilityDetailModule.provideAgeAdapter through the static proxy and returns it as a
 * DelegateAdapter, throwing NullPointerException if the module returns null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideAgeAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  /**
   * When wired to the age-named binding, the object obtained here is the
   * FacilityFacetAgeDelegateAdapter subclass the module builds, a new one on each get() since that
   * binding is unscoped.
   */
  private final Provider<FacilityFacetDelegateAdapter> ageAdapterProvider;

  public FacilityDetailModule_ProvideAgeAdapterFactory(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> ageAdapterProvider) {
    this.module = module;
    this.ageAdapterProvider = ageAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, ageAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> ageAdapterProvider) {
    return proxyProvideAgeAdapter(module, ageAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvideAgeAdapterFactory create(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> ageAdapterProvider) {
    return new FacilityDetailModule_ProvideAgeAdapterFactory(module, ageAdapterProvider);
  }

  public static DelegateAdapter proxyProvideAgeAdapter(FacilityDetailModule instance, FacilityFacetDelegateAdapter facilityFacetDelegateAdapter) {
    return Preconditions.checkNotNull(instance.provideAgeAdapter(facilityFacetDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
