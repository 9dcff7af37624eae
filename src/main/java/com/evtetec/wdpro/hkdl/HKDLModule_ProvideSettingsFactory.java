/*
 * Adapts the HKDL-specific settings to the park-level Settings type. Each get obtains an
 * HKDLSettings and hands it to HKDLModule.provideSettings. The HTTP client, OkHttp client and
 * navigation entries factories here take this Settings type.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.hkdl.settings.HKDLSettings;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideSettingsFactory implements Factory<Settings> {
  private final HKDLModule module;
  private final Provider<HKDLSettings> settingsProvider;

  public HKDLModule_ProvideSettingsFactory(HKDLModule module, Provider<HKDLSettings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Settings get() {
    Settings provided = module.provideSettings(settingsProvider.get());
    // A null Settings becomes an exception at once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Settings> create(HKDLModule module, Provider<HKDLSettings> settingsProvider) {
    return new HKDLModule_ProvideSettingsFactory(module, settingsProvider);
  }
}
