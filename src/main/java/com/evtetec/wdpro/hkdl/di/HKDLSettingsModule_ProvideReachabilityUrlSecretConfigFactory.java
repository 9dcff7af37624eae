/*
 * Supplies a ReachabilityUrlSecretConfig that
 * HKDLSettingsModule.provideReachabilityUrlSecretConfig builds from a ParkLibSecretConfig. get()
 * calls provideInstance with the stored fields. provideInstance resolves the secret config and
 * passes it to proxyProvideReachabilityUrlSecretConfig, where the module runs and a null result is
 * refused. It draws on the same ParkLibSecretConfig type as the AppSettings and ProxySecretConfig
 * factories. No value is cached, so every request goes back to the provider and the module.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideReachabilityUrlSecretConfigFactory implements Factory<ReachabilityUrlSecretConfig> {
  private final HKDLSettingsModule module;

  /**
   * Not touched by the constructor. It is resolved once per request.
   */
  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  public HKDLSettingsModule_ProvideReachabilityUrlSecretConfigFactory(HKDLSettingsModule module,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    this.module = module;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public ReachabilityUrlSecretConfig get() {
    return provideInstance(module, parkLibSecretConfigProvider);
  }

  public static ReachabilityUrlSecretConfig provideInstance(HKDLSettingsModule module,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    // The provider is called exactly once per invocation, and its result goes directly to the
    // module.
    return proxyProvideReachabilityUrlSecretConfig(module, parkLibSecretConfigProvider.get());
  }

  public static HKDLSettingsModule_ProvideReachabilityUrlSecretConfigFactory create(
      HKDLSettingsModule module, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    // Equivalent to the constructor. The provider is kept unresolved until a value is asked for.
    return new HKDLSettingsModule_ProvideReachabilityUrlSecretConfigFactory(module, parkLibSecretConfigProvider);
  }

  public static ReachabilityUrlSecretConfig proxyProvideReachabilityUrlSecretConfig(
      HKDLSettingsModule instance, ParkLibSecretConfig parkLibSecretConfig) {
    // Throws NullPointerException with this message when the module gives back null.
    return Preconditions.checkNotNull(instance.provideReachabilityUrlSecretConfig(parkLibSecretConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
