/*
 * Builds DefaultRemoteConfigHolderProviderImpl from a single DeviceInfo dependency, fetched from
 * its provider each time get runs. create wraps the provider in a new factory. newInstance does
 * the actual construction, both for get and for direct callers.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo;

public final class DefaultRemoteConfigHolderProviderImpl_Factory implements Factory<DefaultRemoteConfigHolderProviderImpl> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private DefaultRemoteConfigHolderProviderImpl_Factory(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DefaultRemoteConfigHolderProviderImpl get() {
    // A new holder provider is built per call, and each one gets whatever DeviceInfo the provider
    // hands out at that moment.
    return newInstance(deviceInfoProvider.get());
  }

  public static DefaultRemoteConfigHolderProviderImpl_Factory create(
      Provider<DeviceInfo> deviceInfoProvider) {
    return new DefaultRemoteConfigHolderProviderImpl_Factory(deviceInfoProvider);
  }

  public static DefaultRemoteConfigHolderProviderImpl newInstance(DeviceInfo deviceInfo) {
    return new DefaultRemoteConfigHolderProviderImpl(deviceInfo);
  }
}
