/*
 * Derives a ProxySecretConfig from a ParkLibSecretConfig through
 * HKDLSettingsModule.provideProxySecretConfig. get() passes its fields to provideInstance, which
 * obtains the secret config from its provider and hands it to proxyProvideProxySecretConfig. That
 * method calls the module and rejects null. The ParkLibSecretConfig type is produced by another
 * factory here from a Context and a ParkAppConfiguration. This class keeps no result, so each
 * get() repeats the lookup and the module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.settings.ProxySecretConfig;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideProxySecretConfigFactory implements Factory<ProxySecretConfig> {
  private final HKDLSettingsModule module;

  /**
   * Read only on request. Building this factory triggers no secret loading.
   */
  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  public HKDLSettingsModule_ProvideProxySecretConfigFactory(HKDLSettingsModule module,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    this.module = module;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public ProxySecretConfig get() {
    return provideInstance(module, parkLibSecretConfigProvider);
  }

  public static ProxySecretConfig provideInstance(HKDLSettingsModule module,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    // The secret config is resolved first, and only then is the module asked for the proxy config.
    return proxyProvideProxySecretConfig(module, parkLibSecretConfigProvider.get());
  }

  public static HKDLSettingsModule_ProvideProxySecretConfigFactory create(
      HKDLSettingsModule module, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    return new HKDLSettingsModule_ProvideProxySecretConfigFactory(module, parkLibSecretConfigProvider);
  }

  public static ProxySecretConfig proxyProvideProxySecretConfig(HKDLSettingsModule instance,
      ParkLibSecretConfig parkLibSecretConfig) {
    // If provideProxySecretConfig returns null, NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideProxySecretConfig(parkLibSecretConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
