/*
 * Supplies HKDLCoreConfig by calling the module's provideConfig with no other dependencies. A null
 * result throws NullPointerException.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLCoreModule_ProvideConfigFactory implements Factory<HKDLCoreConfig> {
  private final HKDLCoreModule module;

  public HKDLCoreModule_ProvideConfigFactory(HKDLCoreModule module) {
    this.module = module;
  }

  @Override
  public HKDLCoreConfig get() {
    return provideConfig(module);
  }

  public static HKDLCoreModule_ProvideConfigFactory create(HKDLCoreModule module) {
    return new HKDLCoreModule_ProvideConfigFactory(module);
  }

  /**
   * Because the config needs no providers, get() only forwards the stored module to this static
   * method.
   */
  public static HKDLCoreConfig provideConfig(HKDLCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
