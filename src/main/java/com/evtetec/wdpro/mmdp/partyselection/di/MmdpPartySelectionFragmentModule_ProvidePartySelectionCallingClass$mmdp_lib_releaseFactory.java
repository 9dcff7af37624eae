/*
 * Supplies the String that the party-selection fragment module reports as its calling class. Each
 * get() asks the module afresh, keeps no cached copy, and refuses a null result.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpPartySelectionFragmentModule_ProvidePartySelectionCallingClass$mmdp_lib_releaseFactory implements Factory<String> {
  /**
   * The module whose method produces the value. It is held for the factory's lifetime and called
   * again on every get().
   */
  private final MmdpPartySelectionFragmentModule module;

  public MmdpPartySelectionFragmentModule_ProvidePartySelectionCallingClass$mmdp_lib_releaseFactory(MmdpPartySelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePartySelectionCallingClass$mmdp_lib_release(module);
  }

  public static MmdpPartySelectionFragmentModule_ProvidePartySelectionCallingClass$mmdp_lib_releaseFactory create(MmdpPartySelectionFragmentModule module) {
    return new MmdpPartySelectionFragmentModule_ProvidePartySelectionCallingClass$mmdp_lib_releaseFactory(module);
  }

  public static String providePartySelectionCallingClass$mmdp_lib_release(MmdpPartySelectionFragmentModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands a null String to its caller.
    return Preconditions.checkNotNullFromProvides(module.providePartySelectionCallingClass$mmdp_lib_release());
  }
}
