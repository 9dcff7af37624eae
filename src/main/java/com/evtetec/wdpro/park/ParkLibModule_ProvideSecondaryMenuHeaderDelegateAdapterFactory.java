/*
 * Supplies a DelegateAdapter with unspecified type arguments through Dagger's Factory interface by
 * calling the module's provideSecondaryMenuHeaderDelegateAdapter, which needs no dependencies.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkLibModule_ProvideSecondaryMenuHeaderDelegateAdapterFactory implements Factory<DelegateAdapter<?, ?>> {
  private ParkLibModule module;

  public ParkLibModule_ProvideSecondaryMenuHeaderDelegateAdapterFactory(ParkLibModule module) {
    this.module = module;
  }

  @Override
  public DelegateAdapter<?, ?> get() {
    return provideInstance(module);
  }

  /**
   * Calls the module each time, so this class keeps no adapter between calls.
   */
  public static DelegateAdapter<?, ?> provideInstance(ParkLibModule module) {
    return proxyProvideSecondaryMenuHeaderDelegateAdapter(module);
  }

  public static DelegateAdapter<?, ?> proxyProvideSecondaryMenuHeaderDelegateAdapter(
      ParkLibModule instance) {
    // Supplies a DelegateAdapter with unspecified type arguments through Dagger's Factory
    // interface, by calling the module's provideSecondaryMenuHeaderDelegateAdapter, which needs no
    // dependencies.
    return Preconditions.checkNotNull(instance.provideSecondaryMenuHeaderDelegateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
