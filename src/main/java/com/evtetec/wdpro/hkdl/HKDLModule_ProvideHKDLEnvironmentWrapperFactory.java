/*
 * Produces the HKDLEnvironmentWrapper by handing an HKDLSettings from the settings provider to
 * HKDLModule.provideHKDLEnvironmentWrapper on each get. The commons, facility, profile and
 * remote-config environment factories in this package take a provider of this same wrapper type,
 * so this step sits before theirs.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;
import com.evtetec.wdpro.hkdl.settings.HKDLSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideHKDLEnvironmentWrapperFactory implements Factory<HKDLEnvironmentWrapper> {
  private final HKDLModule module;
  private final Provider<HKDLSettings> settingsProvider;

  public HKDLModule_ProvideHKDLEnvironmentWrapperFactory(HKDLModule module,
      Provider<HKDLSettings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HKDLEnvironmentWrapper get() {
    // Settings are fetched before the module call, and an exception from the settings provider
    // propagates unchanged.
    HKDLEnvironmentWrapper provided = module.provideHKDLEnvironmentWrapper(settingsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HKDLEnvironmentWrapper> create(HKDLModule module,
      Provider<HKDLSettings> settingsProvider) {
    return new HKDLModule_ProvideHKDLEnvironmentWrapperFactory(module, settingsProvider);
  }
}
