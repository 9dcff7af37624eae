/*
 * Provides DTOToUploadSingleGuestGPSRequestMapper objects, which need no dependencies, through one
 * shared factory obtained from create.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper;

import dagger.internal.Factory;

public final class DTOToUploadSingleGuestGPSRequestMapper_Factory implements Factory<DTOToUploadSingleGuestGPSRequestMapper> {
  @Override
  public DTOToUploadSingleGuestGPSRequestMapper get() {
    return newInstance();
  }

  public static DTOToUploadSingleGuestGPSRequestMapper_Factory create() {
    // Returns the single holder instance rather than allocating a new factory, since the factory
    // keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static DTOToUploadSingleGuestGPSRequestMapper newInstance() {
    // Builds a new mapper on every call; the shared factory does not share what it builds.
    return new DTOToUploadSingleGuestGPSRequestMapper();
  }

  private static final class InstanceHolder {
    static final DTOToUploadSingleGuestGPSRequestMapper_Factory INSTANCE = new DTOToUploadSingleGuestGPSRequestMapper_Factory();
  }
}
