/*
 * Produces the cuisine FacilityFacetDelegateAdapter by passing a Context, resolved from its
 * Provider, to the module's providesCuisineFacetAdapter. Control passes from get() through the
 * static provideInstance to proxyProvidesCuisineFacetAdapter, and a null result from the module is
 * refused there.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores only the module and the Context provider. No result is kept, so each get() calls the
 * module anew.
 */
public final class FacilityDetailModule_ProvidesCuisineFacetAdapterFactory implements Factory<FacilityFacetDelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<Context> contextProvider;

  public FacilityDetailModule_ProvidesCuisineFacetAdapterFactory(FacilityDetailModule module,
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
    return proxyProvidesCuisineFacetAdapter(module, contextProvider.get());
  }

  public static FacilityDetailModule_ProvidesCuisineFacetAdapterFactory create(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesCuisineFacetAdapterFactory(module, contextProvider);
  }

  public static FacilityFacetDelegateAdapter proxyProvidesCuisineFacetAdapter(
      FacilityDetailModule instance, Context context) {
    // A null return from the module raises a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesCuisineFacetAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
