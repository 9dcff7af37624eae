/*
 * Builds an AllSetAdapter, the type that MmdpAllSetFragment_MembersInjector injects, by handing a
 * map of view-holder delegates to the module's providesAdapter$mmdp_lib_release on each get().
 */
package com.evtetec.wdpro.mmdp.allset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.allset.adapter.AllSetAdapter;

import java.util.Map;

import javax.inject.Provider;

public final class MmdpAllSetFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory implements Factory<AllSetAdapter> {
  private final MmdpAllSetFragmentModule module;

  /**
   * Maps Integer keys to ViewHolderDelegate<?, ?> values, the type produced by the title,
   * bullet-point and CTA factories in this package. The map is fetched again on every get().
   */
  private final Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider;

  public MmdpAllSetFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module,
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public AllSetAdapter get() {
    return providesAdapter$mmdp_lib_release(module, mapProvider.get());
  }

  public static MmdpAllSetFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module,
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider) {
    return new MmdpAllSetFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory(module, mapProvider);
  }

  public static AllSetAdapter providesAdapter$mmdp_lib_release(
      MmdpAllSetFragmentModule instance, Map<Integer, ViewHolderDelegate<?, ?>> map) {
    // The module method decides what the adapter does with the map. A null adapter makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAdapter$mmdp_lib_release(map));
  }
}
