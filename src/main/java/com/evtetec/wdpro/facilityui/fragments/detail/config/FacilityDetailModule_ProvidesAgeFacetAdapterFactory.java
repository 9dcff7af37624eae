/*
 * Supplies the age FacilityFacetDelegateAdapter by resolving a Context from its Provider and
 * passing it to the module's providesAgeFacetAdapter. get() forwards the stored module and
 * provider to the static provideInstance, which resolves the Context and calls
 * proxyProvidesAgeFacetAdapter, where a null result is rejected.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no adapter instance. Every get() resolves the Context again and asks the module for a
 * result.
 */
public final class FacilityDetailModule_ProvidesAgeFacetAdapterFactory implements Factory<FacilityFacetDelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<Context> contextProvider;

  public FacilityDetailModule_ProvidesAgeFacetAdapterFactory(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetDelegateAdapter get() {
    return provideInstance(module, contextProvider);
  }

  public static FacilityFacetDelegateAdapter provideInstance(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesAgeFacetAdapter(module, contextProvider.get());
  }

  public static FacilityDetailModule_ProvidesAgeFacetAdapterFactory create(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesAgeFacetAdapterFactory(module, contextProvider);
  }

  public static FacilityFacetDelegateAdapter proxyProvidesAgeFacetAdapter(
      FacilityDetailModule instance, Context context) {
    // Throws a NullPointerException with this message when the module returns null, so get()
    // either yields an adapter or fails.
    return Preconditions.checkNotNull(instance.providesAgeFacetAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
