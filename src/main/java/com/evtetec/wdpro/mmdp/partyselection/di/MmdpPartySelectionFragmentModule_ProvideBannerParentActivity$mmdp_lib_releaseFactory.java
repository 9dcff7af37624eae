/*
 * Wraps the module's provideBannerParentActivity$mmdp_lib_release method as a Dagger Factory for a
 * FragmentActivity. Its only input is the module given at construction, and get() forwards to the
 * static helper.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpPartySelectionFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory implements Factory<FragmentActivity> {
  private final MmdpPartySelectionFragmentModule module;

  public MmdpPartySelectionFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideBannerParentActivity$mmdp_lib_release(module);
  }

  public static MmdpPartySelectionFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module) {
    return new MmdpPartySelectionFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(module);
  }

  public static FragmentActivity provideBannerParentActivity$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance) {
    // The module's return value goes out unchanged unless it is null, in which case
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerParentActivity$mmdp_lib_release());
  }
}
