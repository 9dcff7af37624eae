/*
 * Supplies the MmdpPassManager used by party selection by passing an MmdpPartySelectionPassManager
 * through the module, so callers see only the MmdpPassManager type. Each get() fetches from
 * passManagerProvider and calls the module once. The factory adds no caching, and a null result
 * throws.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPartySelectionPassManager;
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvidesMmdpPassManager$mmdp_lib_releaseFactory implements Factory<MmdpPassManager> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Concrete manager source, consulted lazily inside get().
   */
  private final Provider<MmdpPartySelectionPassManager> passManagerProvider;

  public MmdpPartySelectionFragmentModule_ProvidesMmdpPassManager$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<MmdpPartySelectionPassManager> passManagerProvider) {
    this.module = module;
    this.passManagerProvider = passManagerProvider;
  }

  @Override
  public MmdpPassManager get() {
    // Sharing a manager across calls depends entirely on the provider's binding, because this line
    // asks it anew every time.
    return providesMmdpPassManager$mmdp_lib_release(module, passManagerProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvidesMmdpPassManager$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<MmdpPartySelectionPassManager> passManagerProvider) {
    return new MmdpPartySelectionFragmentModule_ProvidesMmdpPassManager$mmdp_lib_releaseFactory(module, passManagerProvider);
  }

  public static MmdpPassManager providesMmdpPassManager$mmdp_lib_release(
      MmdpPartySelectionFragmentModule module, MmdpPartySelectionPassManager passManager) {
    // NullPointerException is raised here if the module hands back null for the manager.
    return Preconditions.checkNotNullFromProvides(module.providesMmdpPassManager$mmdp_lib_release(passManager));
  }
}
