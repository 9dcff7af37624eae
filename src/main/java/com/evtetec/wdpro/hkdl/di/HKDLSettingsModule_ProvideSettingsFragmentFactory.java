/*
 * Hands out a SettingsFragment from HKDLSettingsModule.provideSettingsFragment, which takes no
 * inputs, so the factory holds only the module. Each get() goes through provideInstance and
 * proxyProvideSettingsFragment and calls the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.fragments.SettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLSettingsModule_ProvideSettingsFragmentFactory implements Factory<SettingsFragment> {
  private final HKDLSettingsModule module;

  public HKDLSettingsModule_ProvideSettingsFragmentFactory(HKDLSettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsFragment get() {
    return provideInstance(module);
  }

  /**
   * There is no provider to resolve, so this simply forwards to the null-checking proxy.
   */
  public static SettingsFragment provideInstance(HKDLSettingsModule module) {
    return proxyProvideSettingsFragment(module);
  }

  public static HKDLSettingsModule_ProvideSettingsFragmentFactory create(HKDLSettingsModule module) {
    return new HKDLSettingsModule_ProvideSettingsFragmentFactory(module);
  }

  public static SettingsFragment proxyProvideSettingsFragment(HKDLSettingsModule instance) {
    // A null fragment from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
