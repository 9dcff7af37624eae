/*
 * Produces the CommonTicketSalesGeolocationConfiguration from an HKDLConfig through
 * HKDLModule.provideTicketSalesConfiguration. get() goes to provideInstance, which reads the
 * HKDLConfig from its provider and passes it to proxyProvideTicketSalesConfiguration, where the
 * module call runs and null is refused. The config is read again from the provider on every get(),
 * and no result is stored.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.CommonTicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideTicketSalesConfigurationFactory
    implements Factory<CommonTicketSalesGeolocationConfiguration> {
  private final HKDLModule module;

  private final Provider<HKDLConfig> configProvider;

  public HKDLModule_ProvideTicketSalesConfigurationFactory(
      HKDLModule module, Provider<HKDLConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CommonTicketSalesGeolocationConfiguration get() {
    return provideInstance(module, configProvider);
  }

  public static CommonTicketSalesGeolocationConfiguration provideInstance(
      HKDLModule module, Provider<HKDLConfig> configProvider) {
    // The config provider is queried before the module, so if it throws,
    // provideTicketSalesConfiguration never runs.
    return proxyProvideTicketSalesConfiguration(module, configProvider.get());
  }

  public static HKDLModule_ProvideTicketSalesConfigurationFactory create(
      HKDLModule module, Provider<HKDLConfig> configProvider) {
    return new HKDLModule_ProvideTicketSalesConfigurationFactory(module, configProvider);
  }

  public static CommonTicketSalesGeolocationConfiguration proxyProvideTicketSalesConfiguration(
      HKDLModule instance, HKDLConfig config) {
    // A null becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTicketSalesConfiguration(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
