/*
 * Presents a GuestSelectionRowDA as a ViewHolderDelegate<?, ?> by passing the instance from its
 * Provider to the module's provideGuestSelectionRow$mmdp_lib_release method.
 * GuestSelectionRowDA_Factory implements Provider<GuestSelectionRowDA> through Dagger's Factory,
 * so it can fill that Provider, and each of its get() calls builds a new row delegate.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.partyselection.adapter.GuestSelectionRowDA;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideGuestSelectionRow$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  private final Provider<GuestSelectionRowDA> guestSelectionRowDAProvider;

  public MmdpPartySelectionFragmentModule_ProvideGuestSelectionRow$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<GuestSelectionRowDA> guestSelectionRowDAProvider) {
    this.module = module;
    this.guestSelectionRowDAProvider = guestSelectionRowDAProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // The provider is read inside get(), so a GuestSelectionRowDA is requested anew on every call.
    return provideGuestSelectionRow$mmdp_lib_release(module, guestSelectionRowDAProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideGuestSelectionRow$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<GuestSelectionRowDA> guestSelectionRowDAProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideGuestSelectionRow$mmdp_lib_releaseFactory(module, guestSelectionRowDAProvider);
  }

  public static ViewHolderDelegate<?, ?> provideGuestSelectionRow$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance,
      GuestSelectionRowDA guestSelectionRowDA) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestSelectionRow$mmdp_lib_release(guestSelectionRowDA));
  }
}
