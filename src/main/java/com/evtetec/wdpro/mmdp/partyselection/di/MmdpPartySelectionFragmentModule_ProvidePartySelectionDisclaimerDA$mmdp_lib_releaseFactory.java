/*
 * Supplies the disclaimer row delegate for the party-selection list. get() pulls a
 * PartySelectionMessageDA from its provider, hands it to the module, and returns the module's
 * result typed as a wildcard ViewHolderDelegate. Nothing is cached, so every get() makes one
 * provider call and one module call. A null from the module ends in a NullPointerException instead
 * of a null delegate.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvidePartySelectionDisclaimerDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * This provider is consulted only when get() runs, so building the factory creates no
   * PartySelectionMessageDA.
   */
  private final Provider<com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA> partySelectionMessageDaProvider;

  public MmdpPartySelectionFragmentModule_ProvidePartySelectionDisclaimerDA$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA> partySelectionMessageDaProvider) {
    this.module = module;
    this.partySelectionMessageDaProvider = partySelectionMessageDaProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // The provider is resolved before the module method runs, because the module needs the
    // delegate as its argument. Whether repeated calls share one delegate depends on how the
    // provider is bound, not on this class.
    return providePartySelectionDisclaimerDA$mmdp_lib_release(module, partySelectionMessageDaProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvidePartySelectionDisclaimerDA$mmdp_lib_releaseFactory create(MmdpPartySelectionFragmentModule module,
      Provider<com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA> partySelectionMessageDaProvider) {
    return new MmdpPartySelectionFragmentModule_ProvidePartySelectionDisclaimerDA$mmdp_lib_releaseFactory(module, partySelectionMessageDaProvider);
  }

  public static ViewHolderDelegate<?, ?> providePartySelectionDisclaimerDA$mmdp_lib_release(
      MmdpPartySelectionFragmentModule module,
      com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA partySelectionMessageDa) {
    // Being static, this can be called with an already-obtained PartySelectionMessageDA and no
    // factory instance. The null check still applies.
    return Preconditions.checkNotNullFromProvides(module.providePartySelectionDisclaimerDA$mmdp_lib_release(partySelectionMessageDa));
  }
}
