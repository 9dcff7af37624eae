/*
 * Produces the HKDLEnvironment, which is the input type of several other factories in this
 * package, from an AppSettings value. get() forwards to provideInstance, which resolves
 * AppSettings and passes it to proxyProvideHKDLEnvironment. That method invokes the module and
 * refuses a null result. Each get() repeats the whole chain, because this class keeps no result.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.settings.AppSettings;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideHKDLEnvironmentFactory implements Factory<HKDLEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * The settings are read lazily on each request. A failure in this provider surfaces from get(),
   * not from construction.
   */
  private final Provider<AppSettings> appSettingsProvider;

  public HKDLSettingsModule_ProvideHKDLEnvironmentFactory(HKDLSettingsModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public HKDLEnvironment get() {
    return provideInstance(module, appSettingsProvider);
  }

  public static HKDLEnvironment provideInstance(HKDLSettingsModule module,
      Provider<AppSettings> appSettingsProvider) {
    // AppSettings is resolved here, before the module is asked for the environment.
    return proxyProvideHKDLEnvironment(module, appSettingsProvider.get());
  }

  public static HKDLSettingsModule_ProvideHKDLEnvironmentFactory create(HKDLSettingsModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new HKDLSettingsModule_ProvideHKDLEnvironmentFactory(module, appSettingsProvider);
  }

  public static HKDLEnvironment proxyProvideHKDLEnvironment(HKDLSettingsModule instance,
      AppSettings appSettings) {
    // The module's result is null-checked, and a null raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideHKDLEnvironment(appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
