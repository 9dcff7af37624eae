/*
 * Supplies a ViewHolderDelegate<?, ?> built by the module's
 * provideLearnMoreSpacer$mmdp_lib_release method from a SpacerDA taken from its Provider. The
 * module stays fixed for the factory's life, while the SpacerDA is fetched anew on each get().
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.SpacerDA;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Holds the SpacerDA source; the module receives whatever object this provider returns,
   * unchanged by this factory.
   */
  private final Provider<SpacerDA> spacerDAMmdpProvider;

  public MmdpPartySelectionFragmentModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module, Provider<SpacerDA> spacerDAMmdpProvider) {
    this.module = module;
    this.spacerDAMmdpProvider = spacerDAMmdpProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideLearnMoreSpacer$mmdp_lib_release(module, spacerDAMmdpProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module, Provider<SpacerDA> spacerDAMmdpProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory(module, spacerDAMmdpProvider);
  }

  public static ViewHolderDelegate<?, ?> provideLearnMoreSpacer$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance, SpacerDA spacerDAMmdp) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // injected delegate is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnMoreSpacer$mmdp_lib_release(spacerDAMmdp));
  }
}
