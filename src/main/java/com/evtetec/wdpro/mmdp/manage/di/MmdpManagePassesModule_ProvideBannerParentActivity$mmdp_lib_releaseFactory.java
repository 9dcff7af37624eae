/*
 * Makes the provideBannerParentActivity$mmdp_lib_release method of MmdpManagePassesModule
 * available to Dagger as a FragmentActivity factory. It has no other dependencies and calls the
 * module again on every get.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpManagePassesModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory implements Factory<FragmentActivity> {
  private final MmdpManagePassesModule module;

  public MmdpManagePassesModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideBannerParentActivity$mmdp_lib_release(module);
  }

  public static MmdpManagePassesModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module) {
    return new MmdpManagePassesModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(module);
  }

  public static FragmentActivity provideBannerParentActivity$mmdp_lib_release(
      MmdpManagePassesModule instance) {
    // checkNotNullFromProvides rejects a null activity with a NullPointerException, so an attempt
    // to inject a missing activity fails at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerParentActivity$mmdp_lib_release());
  }
}
