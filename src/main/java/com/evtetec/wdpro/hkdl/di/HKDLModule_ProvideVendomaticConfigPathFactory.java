/*
 * Produces a String configuration path by handing the AppSettings from its provider to the
 * module's provideVendomaticConfigPath. The constructor and create only store the module and the
 * provider. The settings are looked up on each get(), not when the factory is built. The module's
 * result is checked for null before it is returned.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideVendomaticConfigPathFactory implements Factory<String> {
  private final HKDLModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public HKDLModule_ProvideVendomaticConfigPathFactory(HKDLModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appSettingsProvider);
  }

  public static String provideInstance(HKDLModule module,
      Provider<AppSettings> appSettingsProvider) {
    // The settings provider is resolved here on every call, so a provider that fails throws from
    // get() itself.
    return proxyProvideVendomaticConfigPath(module, appSettingsProvider.get());
  }

  public static HKDLModule_ProvideVendomaticConfigPathFactory create(HKDLModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new HKDLModule_ProvideVendomaticConfigPathFactory(module, appSettingsProvider);
  }

  public static String proxyProvideVendomaticConfigPath(HKDLModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNull(instance.provideVendomaticConfigPath(appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
