/*
 * Factory that turns the activity-type facet adapter into a DelegateAdapter. get() goes through
 * provideInstance, which asks the provider for a FacilityFacetDelegateAdapter and hands it to
 * FacilityDetailModule.provideActivityTypeAdapter via the static proxy. The proxy throws a
 * NullPointerException if the module method returns null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideActivityTypeAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  /**
   * The type carries no qualifier, so nothing here checks that this is the activityType-named
   * provider; whoever calls the constructor or create must pass that binding, or an adapter for
   * another facet category would be returned.
   */
  private final Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider;

  public FacilityDetailModule_ProvideActivityTypeAdapterFactory(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider) {
    this.module = module;
    this.activityTypeAdapterProvider = activityTypeAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, activityTypeAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider) {
    return proxyProvideActivityTypeAdapter(module, activityTypeAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvideActivityTypeAdapterFactory create(FacilityDetailModule module, Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider) {
    return new FacilityDetailModule_ProvideActivityTypeAdapterFactory(module, activityTypeAdapterProvider);
  }

  public static DelegateAdapter proxyProvideActivityTypeAdapter(FacilityDetailModule instance, FacilityFacetDelegateAdapter facilityFacetDelegateAdapter) {
    return Preconditions.checkNotNull(instance.provideActivityTypeAdapter(facilityFacetDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
