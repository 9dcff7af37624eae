/*
 * Supplies the guest-name row delegate for the party-selection list. get() takes a
 * SimpleGuestNameDelegateAdapter from adapterProvider, lets the module return it as a wildcard
 * ViewHolderDelegate, and checks the result for null. The factory holds only the module and the
 * provider, so every get() goes through both again.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.partyselection.adapter.SimpleGuestNameDelegateAdapter;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideSimpleGuestNameDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Asked for an adapter only when get() runs, never during construction or create().
   */
  private final Provider<SimpleGuestNameDelegateAdapter> adapterProvider;

  public MmdpPartySelectionFragmentModule_ProvideSimpleGuestNameDelegateAdapter$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<SimpleGuestNameDelegateAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // The adapter must be fetched before the module method, because it is that method's argument.
    return provideSimpleGuestNameDelegateAdapter$mmdp_lib_release(module, adapterProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideSimpleGuestNameDelegateAdapter$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<SimpleGuestNameDelegateAdapter> adapterProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideSimpleGuestNameDelegateAdapter$mmdp_lib_releaseFactory(
        module, adapterProvider);
  }

  public static ViewHolderDelegate<?, ?> provideSimpleGuestNameDelegateAdapter$mmdp_lib_release(
      MmdpPartySelectionFragmentModule module, SimpleGuestNameDelegateAdapter adapter) {
    // Rejects a null delegate from the module with NullPointerException, so list code receiving it
    // can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(module.provideSimpleGuestNameDelegateAdapter$mmdp_lib_release(adapter));
  }
}
