/*
 * Hands out AvailableRegionsDTOMapper objects, which need no dependencies, through one shared
 * factory.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper;

import dagger.internal.Factory;

public final class AvailableRegionsDTOMapper_Factory implements Factory<AvailableRegionsDTOMapper> {
  @Override
  public AvailableRegionsDTOMapper get() {
    return newInstance();
  }

  public static AvailableRegionsDTOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailableRegionsDTOMapper newInstance() {
    return new AvailableRegionsDTOMapper();
  }

  /**
   * The JVM initializes this holder once, thread-safely, on the first call to create. get still
   * builds a new mapper each time.
   */
  private static final class InstanceHolder {
    static final AvailableRegionsDTOMapper_Factory INSTANCE = new AvailableRegionsDTOMapper_Factory();
  }
}
