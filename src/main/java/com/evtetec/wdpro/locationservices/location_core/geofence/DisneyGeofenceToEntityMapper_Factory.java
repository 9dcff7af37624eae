/*
 * Supplies DisneyGeofenceToEntityMapper objects for Dagger; the mapper needs no dependencies, so
 * create() returns one shared factory.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence;

import dagger.internal.Factory;

public final class DisneyGeofenceToEntityMapper_Factory implements Factory<DisneyGeofenceToEntityMapper> {
  @Override
  public DisneyGeofenceToEntityMapper get() {
    // Still builds a new mapper on every call; only the factory itself is shared.
    return newInstance();
  }

  public static DisneyGeofenceToEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisneyGeofenceToEntityMapper newInstance() {
    return new DisneyGeofenceToEntityMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization runs that build once even when several threads call create().
   */
  private static final class InstanceHolder {
    static final DisneyGeofenceToEntityMapper_Factory INSTANCE = new DisneyGeofenceToEntityMapper_Factory();
  }
}
