/*
 * Dagger factory for `AdobeExperiencePlatformConfig`. `create` stores the two providers. `get`
 * delegates to the static `provideInstance`, which pulls a secret config and a crash helper and
 * builds a new instance. The factory itself keeps no instance, so each `get` call constructs a
 * fresh object.
 */
package com.evtetec.wdpro.park.adobe;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeExperiencePlatformConfig_Factory implements Factory<AdobeExperiencePlatformConfig> {
  private final Provider<ParkLibSecretConfig> configProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public AdobeExperiencePlatformConfig_Factory(Provider<ParkLibSecretConfig> configProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.configProvider = configProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public AdobeExperiencePlatformConfig get() {
    return provideInstance(configProvider, crashHelperProvider);
  }

  public static AdobeExperiencePlatformConfig provideInstance(
      Provider<ParkLibSecretConfig> configProvider, Provider<CrashHelper> crashHelperProvider) {
    // Both providers are asked for a value on every call; any caching depends on the providers
    // themselves.
    return new AdobeExperiencePlatformConfig(configProvider.get(), crashHelperProvider.get());
  }

  public static AdobeExperiencePlatformConfig_Factory create(
      Provider<ParkLibSecretConfig> configProvider, Provider<CrashHelper> crashHelperProvider) {
    return new AdobeExperiencePlatformConfig_Factory(configProvider, crashHelperProvider);
  }
}
