/*
 * Supplies the dining-experience adapter, typed as FacilityFacetGroupDelegateAdapter rather than
 * the single-facet type, by resolving a Context and passing it to the module's
 * providesDiningExperienceDelegateAdapter. get() delegates to the static provideInstance, which
 * resolves the Context and calls proxyProvidesDiningExperienceDelegateAdapter, where null is
 * rejected.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetGroupDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No adapter is cached. Each get() resolves the Context provider and calls the module again.
 */
public final class FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory implements Factory<FacilityFacetGroupDelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<Context> contextProvider;

  public FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetGroupDelegateAdapter get() {
    return provideInstance(module, contextProvider);
  }

  public static FacilityFacetGroupDelegateAdapter provideInstance(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesDiningExperienceDelegateAdapter(module, contextProvider.get());
  }

  public static FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory create(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory(module, contextProvider);
  }

  public static FacilityFacetGroupDelegateAdapter proxyProvidesDiningExperienceDelegateAdapter(
      FacilityDetailModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the group adapter handed out is never null.
    return Preconditions.checkNotNull(instance.providesDiningExperienceDelegateAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
