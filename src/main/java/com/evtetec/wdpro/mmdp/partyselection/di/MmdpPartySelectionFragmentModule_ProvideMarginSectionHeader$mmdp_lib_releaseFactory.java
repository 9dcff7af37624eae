/*
 * Provides a ViewHolderDelegate<?, ?> straight from the module's
 * provideMarginSectionHeader$mmdp_lib_release method. It has no dependencies beyond the module
 * passed in at construction, and create() does the same as the constructor.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class MmdpPartySelectionFragmentModule_ProvideMarginSectionHeader$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  public MmdpPartySelectionFragmentModule_ProvideMarginSectionHeader$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideMarginSectionHeader$mmdp_lib_release(module);
  }

  public static MmdpPartySelectionFragmentModule_ProvideMarginSectionHeader$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module) {
    return new MmdpPartySelectionFragmentModule_ProvideMarginSectionHeader$mmdp_lib_releaseFactory(module);
  }

  public static ViewHolderDelegate<?, ?> provideMarginSectionHeader$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
    // injected section header delegate is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarginSectionHeader$mmdp_lib_release());
  }
}
