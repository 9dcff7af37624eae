/*
 * Yields the FacetCategoryConfig by passing an Android Context to the module's
 * providesFacetCategories. The context is fetched from its provider on each get(). A null config
 * from the module ends in a NullPointerException instead of being returned.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesFacetCategoriesFactory implements Factory<FacetCategoryConfig> {
  private final HKDLModule module;

  /**
   * Held unresolved; the Context is obtained only when get() or provideInstance runs.
   */
  private final Provider<Context> contextProvider;

  public HKDLModule_ProvidesFacetCategoriesFactory(HKDLModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacetCategoryConfig get() {
    return provideInstance(module, contextProvider);
  }

  public static FacetCategoryConfig provideInstance(HKDLModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesFacetCategories(module, contextProvider.get());
  }

  public static HKDLModule_ProvidesFacetCategoriesFactory create(HKDLModule module,
      Provider<Context> contextProvider) {
    return new HKDLModule_ProvidesFacetCategoriesFactory(module, contextProvider);
  }

  /**
   * Callers that already have a Context can use this directly, and it performs the same null
   * check.
   */
  public static FacetCategoryConfig proxyProvidesFacetCategories(HKDLModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesFacetCategories(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
