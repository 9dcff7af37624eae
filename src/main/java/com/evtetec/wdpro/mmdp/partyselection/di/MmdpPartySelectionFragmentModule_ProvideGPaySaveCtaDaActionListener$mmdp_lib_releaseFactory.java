/*
 * Obtains a GPaySaveCtaDA.ActionListener from the module's
 * provideGPaySaveCtaDaActionListener$mmdp_lib_release method. It needs no dependency besides the
 * module stored at construction, and each get() calls that module method again.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.common.adapter.GPaySaveCtaDA;

public final class MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDaActionListener$mmdp_lib_releaseFactory implements Factory<GPaySaveCtaDA.ActionListener> {
  private final MmdpPartySelectionFragmentModule module;

  public MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDaActionListener$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public GPaySaveCtaDA.ActionListener get() {
    return provideGPaySaveCtaDaActionListener$mmdp_lib_release(module);
  }

  public static MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDaActionListener$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module) {
    return new MmdpPartySelectionFragmentModule_ProvideGPaySaveCtaDaActionListener$mmdp_lib_releaseFactory(module);
  }

  public static GPaySaveCtaDA.ActionListener provideGPaySaveCtaDaActionListener$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting a null listener be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGPaySaveCtaDaActionListener$mmdp_lib_release());
  }
}
