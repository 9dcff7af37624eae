/*
 * Makes a non-null androidx Lifecycle available to the graph, taking it from
 * MmdpAllSetFragmentModule rather than building one.
 */
package com.evtetec.wdpro.mmdp.allset.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the banner's Lifecycle on every get(), so each call returns whatever
 * the module supplies at that moment.
 */
public final class MmdpAllSetFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
  /**
   * The factory's only state; it is kept for the factory's whole lifetime, so every later
   * Lifecycle comes from this same module.
   */
  private final MmdpAllSetFragmentModule module;

  public MmdpAllSetFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideBannerLifecycleOwner$mmdp_lib_release(module);
  }

  public static MmdpAllSetFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module) {
    return new MmdpAllSetFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(module);
  }

  public static Lifecycle provideBannerLifecycleOwner$mmdp_lib_release(
      MmdpAllSetFragmentModule instance) {
    // checkNotNullFromProvides turns a null Lifecycle from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerLifecycleOwner$mmdp_lib_release());
  }
}
