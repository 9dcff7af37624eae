/*
 * Produces a CommonsMapConfiguration from an HKDLConfig through HKDLModule.provideMapConstants.
 * get() delegates to provideInstance, which reads the config from its provider on every call and
 * then calls proxyProvideMapConstants, where the module runs and null is rejected. Because it
 * holds a Provider rather than a config, the config is not read until get().
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideMapConstantsFactory
    implements Factory<CommonsMapConfiguration> {
  private final HKDLModule module;

  private final Provider<HKDLConfig> configProvider;

  public HKDLModule_ProvideMapConstantsFactory(
      HKDLModule module, Provider<HKDLConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CommonsMapConfiguration get() {
    return provideInstance(module, configProvider);
  }

  public static CommonsMapConfiguration provideInstance(
      HKDLModule module, Provider<HKDLConfig> configProvider) {
    return proxyProvideMapConstants(module, configProvider.get());
  }

  public static HKDLModule_ProvideMapConstantsFactory create(
      HKDLModule module, Provider<HKDLConfig> configProvider) {
    return new HKDLModule_ProvideMapConstantsFactory(module, configProvider);
  }

  public static CommonsMapConfiguration proxyProvideMapConstants(
      HKDLModule instance, HKDLConfig config) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideMapConstants(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
