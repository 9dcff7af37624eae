/*
 * Supplies the FragmentActivity returned by the module's
 * provideBannerParentActivity$mmdp_lib_release as a graph binding, delegating each get() to that
 * method.
 */
package com.evtetec.wdpro.mmdp.allset.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpAllSetFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory implements Factory<FragmentActivity> {
  private final MmdpAllSetFragmentModule module;

  public MmdpAllSetFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideBannerParentActivity$mmdp_lib_release(module);
  }

  public static MmdpAllSetFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module) {
    return new MmdpAllSetFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(module);
  }

  public static FragmentActivity provideBannerParentActivity$mmdp_lib_release(
      MmdpAllSetFragmentModule instance) {
    // No caching happens here: whatever activity the module returns is passed on, and a null
    // result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerParentActivity$mmdp_lib_release());
  }
}
