/*
 * Supplies DTOToUploadGeofenceEventRequestMapper objects, which take no constructor arguments.
 * create returns one shared factory, and get makes a new mapper on each call.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.mapper;

import dagger.internal.Factory;

public final class DTOToUploadGeofenceEventRequestMapper_Factory implements Factory<DTOToUploadGeofenceEventRequestMapper> {
  @Override
  public DTOToUploadGeofenceEventRequestMapper get() {
    return newInstance();
  }

  public static DTOToUploadGeofenceEventRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DTOToUploadGeofenceEventRequestMapper newInstance() {
    return new DTOToUploadGeofenceEventRequestMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created when create first touches InstanceHolder; JVM class initialization makes that happen
     * once, even across threads.
     */
    static final DTOToUploadGeofenceEventRequestMapper_Factory INSTANCE = new DTOToUploadGeofenceEventRequestMapper_Factory();
  }
}
