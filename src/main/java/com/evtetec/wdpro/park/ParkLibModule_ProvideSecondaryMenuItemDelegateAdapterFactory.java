/*
 * Supplies a DelegateAdapter with unspecified type arguments through Dagger's Factory interface by
 * calling the module's provideSecondaryMenuItemDelegateAdapter, which takes no arguments.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkLibModule_ProvideSecondaryMenuItemDelegateAdapterFactory implements Factory<DelegateAdapter<?, ?>> {
  private ParkLibModule module;

  public ParkLibModule_ProvideSecondaryMenuItemDelegateAdapterFactory(ParkLibModule module) {
    this.module = module;
  }

  @Override
  public DelegateAdapter<?, ?> get() {
    return provideInstance(module);
  }

  /**
   * Reaches the module on every call; no adapter is held in this class between calls.
   */
  public static DelegateAdapter<?, ?> provideInstance(ParkLibModule module) {
    return proxyProvideSecondaryMenuItemDelegateAdapter(module);
  }

  public static DelegateAdapter<?, ?> proxyProvideSecondaryMenuItemDelegateAdapter(
      ParkLibModule instance) {
    // A null adapter from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSecondaryMenuItemDelegateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
