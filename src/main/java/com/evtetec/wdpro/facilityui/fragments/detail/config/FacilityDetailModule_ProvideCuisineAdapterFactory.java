/*
 * Factory for the cuisine facet row: get() runs provideInstance, which takes a
 * FacilityFacetDelegateAdapter from the provider, passes it to
 * FacilityDetailModule.provideCuisineAdapter through the static proxy and returns it as a
 * DelegateAdapter, throwing NullPointerException on a null result.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCuisineAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  /**
   * Must be the provider for the cuisine-named binding; the plain FacilityFacetDelegateAdapter
   * type cannot tell it apart from the other named facet adapters, which are built with different
   * categories.
   */
  private final Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider;

  public FacilityDetailModule_ProvideCuisineAdapterFactory(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider) {
    this.module = module;
    this.cuisineAdapterProvider = cuisineAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, cuisineAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider) {
    return proxyProvideCuisineAdapter(module, cuisineAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvideCuisineAdapterFactory create(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider) {
    return new FacilityDetailModule_ProvideCuisineAdapterFactory(module, cuisineAdapterProvider);
  }

  public static DelegateAdapter proxyProvideCuisineAdapter(FacilityDetailModule instance, FacilityFacetDelegateAdapter facilityFacetDelegateAdapter) {
    return Preconditions.checkNotNull(instance.provideCuisineAdapter(facilityFacetDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
