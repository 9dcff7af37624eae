/*
 * Exposes a PartySelectionAdapterModelsFactory by asking the module to turn a
 * PartySelectionAdapterModelsFactoryImpl into the interface type. The implementation comes from
 * implProvider on each get(), so consumers depend only on the interface. No result is stored
 * between calls.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactory;
import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactoryImpl;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvidePartySelectionModelFactory$mmdp_lib_releaseFactory implements Factory<PartySelectionAdapterModelsFactory> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Source of the concrete implementation. It is read only inside get(), so creating this factory
   * does not create an implementation.
   */
  private final Provider<PartySelectionAdapterModelsFactoryImpl> implProvider;

  public MmdpPartySelectionFragmentModule_ProvidePartySelectionModelFactory$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<PartySelectionAdapterModelsFactoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PartySelectionAdapterModelsFactory get() {
    // implProvider.get() must run first, since its result is the module method's only argument.
    return providePartySelectionModelFactory$mmdp_lib_release(module, implProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvidePartySelectionModelFactory$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<PartySelectionAdapterModelsFactoryImpl> implProvider) {
    return new MmdpPartySelectionFragmentModule_ProvidePartySelectionModelFactory$mmdp_lib_releaseFactory(
        module, implProvider);
  }

  public static PartySelectionAdapterModelsFactory providePartySelectionModelFactory$mmdp_lib_release(
      MmdpPartySelectionFragmentModule module, PartySelectionAdapterModelsFactoryImpl impl) {
    // A null from the module method raises NullPointerException here, so no null models factory
    // reaches consumers.
    return Preconditions.checkNotNullFromProvides(module.providePartySelectionModelFactory$mmdp_lib_release(impl));
  }
}
