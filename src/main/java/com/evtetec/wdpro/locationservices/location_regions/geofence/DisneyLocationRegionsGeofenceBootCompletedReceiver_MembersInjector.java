/*
 * Sets the geofence repository field on a boot-completed receiver that already exists, rather than
 * building the receiver itself. A caller gets an injector from create and then calls injectMembers
 * on each receiver instance. The repository is fetched from the provider on every such call, so
 * whether receivers share one repository depends on how that provider is scoped.
 */
package com.evtetec.wdpro.locationservices.location_regions.geofence;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository;

public final class DisneyLocationRegionsGeofenceBootCompletedReceiver_MembersInjector implements MembersInjector<DisneyLocationRegionsGeofenceBootCompletedReceiver> {
  private final Provider<DisneyLocationGeofenceRepository> geofenceRepositoryProvider;

  private DisneyLocationRegionsGeofenceBootCompletedReceiver_MembersInjector(
      Provider<DisneyLocationGeofenceRepository> geofenceRepositoryProvider) {
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
  }

  public static MembersInjector<DisneyLocationRegionsGeofenceBootCompletedReceiver> create(
      Provider<DisneyLocationGeofenceRepository> geofenceRepositoryProvider) {
    return new DisneyLocationRegionsGeofenceBootCompletedReceiver_MembersInjector(geofenceRepositoryProvider);
  }

  @Override
  public void injectMembers(DisneyLocationRegionsGeofenceBootCompletedReceiver instance) {
    // Each call does a fresh provider lookup and overwrites whatever the field held before.
    injectGeofenceRepository(instance, geofenceRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the receiver's field must stay non-private and reachable from
   * this package for this to compile.
   */
  public static void injectGeofenceRepository(DisneyLocationRegionsGeofenceBootCompletedReceiver instance,
      DisneyLocationGeofenceRepository geofenceRepository) {
    instance.geofenceRepository = geofenceRepository;
  }
}
