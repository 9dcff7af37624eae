/*
 * Provides one ViewHolderDelegate<?, ?> by asking the module's
 * provideEmptyStateMessageDelegateAdapter$mmdp_lib_release method, with the module stored at
 * construction as its sole input.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class MmdpPartySelectionFragmentModule_ProvideEmptyStateMessageDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  public MmdpPartySelectionFragmentModule_ProvideEmptyStateMessageDelegateAdapter$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so whether callers share one delegate depends on that
   * method, not on this factory.
   */
  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideEmptyStateMessageDelegateAdapter$mmdp_lib_release(module);
  }

  public static MmdpPartySelectionFragmentModule_ProvideEmptyStateMessageDelegateAdapter$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module) {
    return new MmdpPartySelectionFragmentModule_ProvideEmptyStateMessageDelegateAdapter$mmdp_lib_releaseFactory(module);
  }

  public static ViewHolderDelegate<?, ?> provideEmptyStateMessageDelegateAdapter$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStateMessageDelegateAdapter$mmdp_lib_release());
  }
}
