/*
 * Exposes the module method provideDefaultRemoteConfigHolderProvider as a Factory, feeding it the
 * DeviceInfo obtained from a provider. This is the module route to the
 * DefaultRemoteConfigHolderProvider type. DefaultRemoteConfigHolderProviderImpl_Factory builds the
 * concrete class directly from the same DeviceInfo input. Each get call reaches the module anew,
 * and a null result throws NullPointerException.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider;

public final class LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigHolderProviderFactory implements Factory<DefaultRemoteConfigHolderProvider> {
  private final LocaleRegionsDefaultRemoteConfigGeneratorModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigHolderProviderFactory(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DefaultRemoteConfigHolderProvider get() {
    // DeviceInfo is fetched before the module is called, so a failing DeviceInfo provider ends the
    // call before the module runs.
    return provideDefaultRemoteConfigHolderProvider(module, deviceInfoProvider.get());
  }

  public static LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigHolderProviderFactory create(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigHolderProviderFactory(module, deviceInfoProvider);
  }

  public static DefaultRemoteConfigHolderProvider provideDefaultRemoteConfigHolderProvider(
      LocaleRegionsDefaultRemoteConfigGeneratorModule instance, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNull(instance.provideDefaultRemoteConfigHolderProvider(deviceInfo));
  }
}
