/*
 * Supplies UploadGeofenceEventRepositoryImpl from two providers: a LocationRegionsApiClient and a
 * DTOToUploadGeofenceEventRequestMapper. create keeps the providers in a new factory. get resolves
 * both, and newInstance passes them to the repository constructor, client first.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.mapper.DTOToUploadGeofenceEventRequestMapper;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class UploadGeofenceEventRepositoryImpl_Factory implements Factory<UploadGeofenceEventRepositoryImpl> {
  private final Provider<LocationRegionsApiClient> apiClientProvider;

  private final Provider<DTOToUploadGeofenceEventRequestMapper> mapperProvider;

  private UploadGeofenceEventRepositoryImpl_Factory(
      Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<DTOToUploadGeofenceEventRequestMapper> mapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UploadGeofenceEventRepositoryImpl get() {
    // Each call resolves the client, then the mapper, and builds a separate repository around
    // them.
    return newInstance(apiClientProvider.get(), mapperProvider.get());
  }

  public static UploadGeofenceEventRepositoryImpl_Factory create(
      Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<DTOToUploadGeofenceEventRequestMapper> mapperProvider) {
    return new UploadGeofenceEventRepositoryImpl_Factory(apiClientProvider, mapperProvider);
  }

  /**
   * Usable without providers, for example when the client and mapper are already at hand; get
   * delegates here too.
   */
  public static UploadGeofenceEventRepositoryImpl newInstance(
      LocationRegionsApiClient apiClient, DTOToUploadGeofenceEventRequestMapper mapper) {
    return new UploadGeofenceEventRepositoryImpl(apiClient, mapper);
  }
}
