/*
 * Builds a LocationRegionsAnalyticsEventHandler from two dependencies supplied by providers. The
 * graph calls create once with both providers and keeps the returned factory. Each get then takes
 * one value from each provider and passes both to newInstance, which runs the handler constructor.
 */
package com.evtetec.wdpro.locationservices.location_regions.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationRegionsAnalyticsEventHandler_Factory implements Factory<LocationRegionsAnalyticsEventHandler> {
  private final Provider<LocationRegionsAnalytics> locationRegionsAnalyticsProvider;

  private final Provider<LocationRegionsAnalyticsPermissionStatusMapper> permissionStatusMapperProvider;

  private LocationRegionsAnalyticsEventHandler_Factory(
      Provider<LocationRegionsAnalytics> locationRegionsAnalyticsProvider,
      Provider<LocationRegionsAnalyticsPermissionStatusMapper> permissionStatusMapperProvider) {
    this.locationRegionsAnalyticsProvider = locationRegionsAnalyticsProvider;
    this.permissionStatusMapperProvider = permissionStatusMapperProvider;
  }

  @Override
  public LocationRegionsAnalyticsEventHandler get() {
    // Each call asks both providers again, analytics first, and constructs a new handler rather
    // than returning a cached one.
    return newInstance(locationRegionsAnalyticsProvider.get(), permissionStatusMapperProvider.get());
  }

  public static LocationRegionsAnalyticsEventHandler_Factory create(
      Provider<LocationRegionsAnalytics> locationRegionsAnalyticsProvider,
      Provider<LocationRegionsAnalyticsPermissionStatusMapper> permissionStatusMapperProvider) {
    return new LocationRegionsAnalyticsEventHandler_Factory(locationRegionsAnalyticsProvider, permissionStatusMapperProvider);
  }

  /**
   * A static path for callers that already hold both values and need no providers. get routes
   * through it as well, so both paths build the handler the same way.
   */
  public static LocationRegionsAnalyticsEventHandler newInstance(
      LocationRegionsAnalytics locationRegionsAnalytics,
      LocationRegionsAnalyticsPermissionStatusMapper permissionStatusMapper) {
    return new LocationRegionsAnalyticsEventHandler(locationRegionsAnalytics, permissionStatusMapper);
  }
}
