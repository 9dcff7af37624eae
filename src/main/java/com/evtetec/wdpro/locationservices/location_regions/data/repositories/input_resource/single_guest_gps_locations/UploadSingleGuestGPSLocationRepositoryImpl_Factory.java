/*
 * Builds UploadSingleGuestGPSLocationRepositoryImpl objects from a LocationRegionsApiClient
 * provider and a DTOToUploadSingleGuestGPSRequestMapper provider. The private constructor leaves
 * create as the way in, and create stores both providers. Every get resolves them and hands the
 * values to newInstance, which calls the repository constructor.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class UploadSingleGuestGPSLocationRepositoryImpl_Factory implements Factory<UploadSingleGuestGPSLocationRepositoryImpl> {
  private final Provider<LocationRegionsApiClient> apiClientProvider;

  private final Provider<DTOToUploadSingleGuestGPSRequestMapper> requestMapperProvider;

  private UploadSingleGuestGPSLocationRepositoryImpl_Factory(
      Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<DTOToUploadSingleGuestGPSRequestMapper> requestMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  @Override
  public UploadSingleGuestGPSLocationRepositoryImpl get() {
    // The client is requested before the request mapper, and no result is cached, so two calls
    // yield two repositories.
    return newInstance(apiClientProvider.get(), requestMapperProvider.get());
  }

  public static UploadSingleGuestGPSLocationRepositoryImpl_Factory create(
      Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<DTOToUploadSingleGuestGPSRequestMapper> requestMapperProvider) {
    return new UploadSingleGuestGPSLocationRepositoryImpl_Factory(apiClientProvider, requestMapperProvider);
  }

  /**
   * A static route for callers that already hold a client and mapper; it constructs the repository
   * directly without touching any provider.
   */
  public static UploadSingleGuestGPSLocationRepositoryImpl newInstance(
      LocationRegionsApiClient apiClient, DTOToUploadSingleGuestGPSRequestMapper requestMapper) {
    return new UploadSingleGuestGPSLocationRepositoryImpl(apiClient, requestMapper);
  }
}
