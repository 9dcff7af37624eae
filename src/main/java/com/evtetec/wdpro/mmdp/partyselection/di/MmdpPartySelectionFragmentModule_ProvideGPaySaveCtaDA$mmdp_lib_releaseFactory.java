/*
 * Exposes a GPaySaveCtaDA, obtained from its Provider, as a plain ViewHolderDelegate<?, ?> by
 * routing it through the module's provideGPaySaveCtaDA$mmdp_lib_release method. The wildcard
 * return type matches the value type of the delegate map that MmdpPartySelectionAdapter_Factory
 * takes.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.GPaySaveCtaDA;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  private final Provider<GPaySaveCtaDA> gPaySaveCtaDaProvider;

  public MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDA$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module, Provider<GPaySaveCtaDA> gPaySaveCtaDaProvider) {
    this.module = module;
    this.gPaySaveCtaDaProvider = gPaySaveCtaDaProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // Fetches the delegate from the provider on each call, then lets the module turn it into a
    // ViewHolderDelegate. The module's result, not the fetched object, is what gets returned.
    return provideGPaySaveCtaDA$mmdp_lib_release(module, gPaySaveCtaDaProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDA$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<GPaySaveCtaDA> gPaySaveCtaDaProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDA$mmdp_lib_releaseFactory(module, gPaySaveCtaDaProvider);
  }

  public static ViewHolderDelegate<?, ?> provideGPaySaveCtaDA$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance, GPaySaveCtaDA gPaySaveCtaDA) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGPaySaveCtaDA$mmdp_lib_release(gPaySaveCtaDA));
  }
}
