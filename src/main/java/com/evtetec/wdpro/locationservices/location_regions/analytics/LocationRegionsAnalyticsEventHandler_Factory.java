package com.evtetec.wdpro.locationservices.location_regions.analytics;

import cc0.e_2;
import cc0.j_2;

/**
 * Builds a new LocationRegionsAnalyticsEventHandler on every get(). No instance is cached here, so
 * any sharing has to come from whoever holds this factory.
 */
public final class LocationRegionsAnalyticsEventHandler_Factory implements e_2<LocationRegionsAnalyticsEventHandler> {
  private final j_2<LocationRegionsAnalytics> locationRegionsAnalyticsProvider;

  private final j_2<LocationRegionsAnalyticsPermissionStatusMapper> permissionStatusMapperProvider;

  private LocationRegionsAnalyticsEventHandler_Factory(
      j_2<LocationRegionsAnalytics> locationRegionsAnalyticsProvider,
      j_2<LocationRegionsAnalyticsPermissionStatusMapper> permissionStatusMapperProvider) {
    this.locationRegionsAnalyticsProvider = locationRegionsAnalyticsProvider;
    this.permissionStatusMapperProvider = permissionStatusMapperProvider;
  }

  @Override
  public LocationRegionsAnalyticsEventHandler get() {
    // Both held objects are asked again on each call. Their results go to newInstance in
    // constructor order.
    return newInstance(locationRegionsAnalyticsProvider.get(), permissionStatusMapperProvider.get());
  }

  public static LocationRegionsAnalyticsEventHandler_Factory create(
      j_2<LocationRegionsAnalytics> locationRegionsAnalyticsProvider,
      j_2<LocationRegionsAnalyticsPermissionStatusMapper> permissionStatusMapperProvider) {
    return new LocationRegionsAnalyticsEventHandler_Factory(locationRegionsAnalyticsProvider, permissionStatusMapperProvider);
  }

  public static LocationRegionsAnalyticsEventHandler newInstance(
      LocationRegionsAnalytics locationRegionsAnalytics,
      LocationRegionsAnalyticsPermissionStatusMapper permissionStatusMapper) {
    return new LocationRegionsAnalyticsEventHandler(locationRegionsAnalytics, permissionStatusMapper);
  }
}
