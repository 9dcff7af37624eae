/*
 * Supplies LocationRegionsAnalyticsPermissionStatusMapper instances, each built around a
 * DeviceInfo taken from a provider. create wraps the provider, and get reads it and hands the
 * value to newInstance, which calls the mapper constructor.
 */
package com.evtetec.wdpro.locationservices.location_regions.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo;

public final class LocationRegionsAnalyticsPermissionStatusMapper_Factory implements Factory<LocationRegionsAnalyticsPermissionStatusMapper> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private LocationRegionsAnalyticsPermissionStatusMapper_Factory(
      Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LocationRegionsAnalyticsPermissionStatusMapper get() {
    // A new mapper is built on every call; only the DeviceInfo may be shared, depending on what
    // the provider returns.
    return newInstance(deviceInfoProvider.get());
  }

  public static LocationRegionsAnalyticsPermissionStatusMapper_Factory create(
      Provider<DeviceInfo> deviceInfoProvider) {
    return new LocationRegionsAnalyticsPermissionStatusMapper_Factory(deviceInfoProvider);
  }

  public static LocationRegionsAnalyticsPermissionStatusMapper newInstance(
      DeviceInfo deviceInfo) {
    return new LocationRegionsAnalyticsPermissionStatusMapper(deviceInfo);
  }
}
