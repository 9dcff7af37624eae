/*
 * Provides the entertainment FacilityFacetDelegateAdapter by resolving a Context from its Provider
 * and giving it to the module's providesEntertainmentFacetAdapter. get() forwards to the static
 * provideInstance, which resolves the Context and then calls
 * proxyProvidesEntertainmentFacetAdapter to null-check the module's result.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the Context provider. Each get() resolves the Context again and asks
 * the module again.
 */
public final class FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory implements Factory<FacilityFacetDelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<Context> contextProvider;

  public FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetDelegateAdapter get() {
    return provideInstance(module, contextProvider);
  }

  public static FacilityFacetDelegateAdapter provideInstance(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesEntertainmentFacetAdapter(module, contextProvider.get());
  }

  public static FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory create(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory(module, contextProvider);
  }

  public static FacilityFacetDelegateAdapter proxyProvidesEntertainmentFacetAdapter(
      FacilityDetailModule instance, Context context) {
    // Throws a NullPointerException carrying this message if the module yields null, so no null
    // adapter is returned.
    return Preconditions.checkNotNull(instance.providesEntertainmentFacetAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
