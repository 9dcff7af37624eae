/*
 * Builds DisneyLocationGeofenceRoomRepository objects for Dagger from a provider of the Room
 * DisneyGeofenceDatabase and a provider of DisneyGeofenceToEntityMapper. create() keeps both
 * providers, and each get() reads them and passes the database and mapper through newInstance to
 * the repository constructor.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase;

public final class DisneyLocationGeofenceRoomRepository_Factory implements Factory<DisneyLocationGeofenceRoomRepository> {
  private final Provider<DisneyGeofenceDatabase> geofenceDatabaseProvider;

  private final Provider<DisneyGeofenceToEntityMapper> mapperProvider;

  private DisneyLocationGeofenceRoomRepository_Factory(
      Provider<DisneyGeofenceDatabase> geofenceDatabaseProvider,
      Provider<DisneyGeofenceToEntityMapper> mapperProvider) {
    this.geofenceDatabaseProvider = geofenceDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DisneyLocationGeofenceRoomRepository get() {
    // The database provider is read before the mapper provider; a new repository comes back on
    // every call, while the database it receives is whatever that provider yields.
    return newInstance(geofenceDatabaseProvider.get(), mapperProvider.get());
  }

  public static DisneyLocationGeofenceRoomRepository_Factory create(
      Provider<DisneyGeofenceDatabase> geofenceDatabaseProvider,
      Provider<DisneyGeofenceToEntityMapper> mapperProvider) {
    return new DisneyLocationGeofenceRoomRepository_Factory(geofenceDatabaseProvider, mapperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static DisneyLocationGeofenceRoomRepository newInstance(
      DisneyGeofenceDatabase geofenceDatabase, DisneyGeofenceToEntityMapper mapper) {
    return new DisneyLocationGeofenceRoomRepository(geofenceDatabase, mapper);
  }
}
