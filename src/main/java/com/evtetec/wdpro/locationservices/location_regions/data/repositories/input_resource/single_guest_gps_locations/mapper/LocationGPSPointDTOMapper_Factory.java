/*
 * Supplies LocationGPSPointDTOMapper objects, which take no dependencies. create returns one
 * factory, made lazily and held in InstanceHolder.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper;

import dagger.internal.Factory;

public final class LocationGPSPointDTOMapper_Factory implements Factory<LocationGPSPointDTOMapper> {
  @Override
  public LocationGPSPointDTOMapper get() {
    // Unlike the factory itself, the mapper is not shared: each call builds a new one.
    return newInstance();
  }

  public static LocationGPSPointDTOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationGPSPointDTOMapper newInstance() {
    return new LocationGPSPointDTOMapper();
  }

  private static final class InstanceHolder {
    static final LocationGPSPointDTOMapper_Factory INSTANCE = new LocationGPSPointDTOMapper_Factory();
  }
}
