/*
 * Supplies a DelegateAdapter<?, ?> by calling ParkLibModule.provideItemFeatureDelegateAdapter,
 * which takes no arguments. get() goes through provideInstance to
 * proxyProvideItemFeatureDelegateAdapter, which rejects a null adapter with a
 * NullPointerException.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no Provider fields, so the module is its only state and each get() amounts to one module
 * call.
 */
public final class ParkLibModule_ProvideItemFeatureDelegateAdapterFactory implements Factory<DelegateAdapter<?, ?>> {
  private ParkLibModule module;

  public ParkLibModule_ProvideItemFeatureDelegateAdapterFactory(ParkLibModule module) {
    this.module = module;
  }

  @Override
  public DelegateAdapter<?, ?> get() {
    return provideInstance(module);
  }

  public static DelegateAdapter<?, ?> provideInstance(ParkLibModule module) {
    return proxyProvideItemFeatureDelegateAdapter(module);
  }

  public static DelegateAdapter<?, ?> proxyProvideItemFeatureDelegateAdapter(ParkLibModule instance) {
    return Preconditions.checkNotNull(instance.provideItemFeatureDelegateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
