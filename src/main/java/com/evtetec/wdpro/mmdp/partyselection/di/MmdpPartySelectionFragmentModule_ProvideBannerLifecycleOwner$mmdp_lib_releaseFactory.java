/*
 * Turns the module's provideBannerLifecycleOwner$mmdp_lib_release method into a Dagger Factory for
 * an androidx Lifecycle. It takes no other dependencies, and each get() asks the module again.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpPartySelectionFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
  private final MmdpPartySelectionFragmentModule module;

  public MmdpPartySelectionFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideBannerLifecycleOwner$mmdp_lib_release(module);
  }

  public static MmdpPartySelectionFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module) {
    return new MmdpPartySelectionFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(module);
  }

  public static Lifecycle provideBannerLifecycleOwner$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance) {
    // A null Lifecycle from the module makes checkNotNullFromProvides throw a NullPointerException
    // here instead of handing null to whoever injected it.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerLifecycleOwner$mmdp_lib_release());
  }
}
