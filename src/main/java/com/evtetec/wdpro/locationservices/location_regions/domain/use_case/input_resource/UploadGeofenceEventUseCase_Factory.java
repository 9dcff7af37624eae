/*
 * Produces UploadGeofenceEventUseCase for Dagger from a single provider of the geofence event
 * upload repository. create() stores the provider. Each get() reads one repository from it and
 * passes it to newInstance(), which calls the constructor, so every call returns a new use case.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepository;

public final class UploadGeofenceEventUseCase_Factory implements Factory<UploadGeofenceEventUseCase> {
  private final Provider<UploadGeofenceEventRepository> repoProvider;

  @Override
  public UploadGeofenceEventUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Private, so create() is the only way to build one.
   */
  private UploadGeofenceEventUseCase_Factory(Provider<UploadGeofenceEventRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static UploadGeofenceEventUseCase_Factory create(
      Provider<UploadGeofenceEventRepository> repoProvider) {
    return new UploadGeofenceEventUseCase_Factory(repoProvider);
  }

  public static UploadGeofenceEventUseCase newInstance(UploadGeofenceEventRepository repo) {
    return new UploadGeofenceEventUseCase(repo);
  }
}
