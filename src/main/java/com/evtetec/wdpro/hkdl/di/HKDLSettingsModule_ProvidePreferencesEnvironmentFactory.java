/*
 * Supplies a PreferencesEnvironment computed by HKDLSettingsModule.providePreferencesEnvironment
 * from an HKDLEnvironment. get() goes to the static provideInstance, which fetches the environment
 * and passes it to proxyProvidePreferencesEnvironment. There the module is called and its result
 * is checked for null. The factory keeps only the module and the provider, so each get() call
 * produces its result by a new lookup and a new module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.park.environment.PreferencesEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvidePreferencesEnvironmentFactory implements Factory<PreferencesEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Looked up lazily at request time, not when the factory is built.
   */
  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvidePreferencesEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PreferencesEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static PreferencesEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // The HKDLEnvironment provider is invoked once per call, and its value is passed straight to
    // the module.
    return proxyProvidePreferencesEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvidePreferencesEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvidePreferencesEnvironmentFactory(module, environmentProvider);
  }

  public static PreferencesEnvironment proxyProvidePreferencesEnvironment(
      HKDLSettingsModule instance, HKDLEnvironment environment) {
    // Throws NullPointerException with this message when providePreferencesEnvironment yields
    // null, so a null never reaches the caller.
    return Preconditions.checkNotNull(instance.providePreferencesEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
