/*
 * Supplies AvailableRegionsRepositoryImpl objects to a Dagger graph. It holds one Provider for
 * each constructor dependency and resolves them only when an instance is requested. Callers obtain
 * the factory through create and then call get, which pulls the API client and both mappers and
 * hands them to newInstance. newInstance can also be called directly with objects that are already
 * built, which skips the providers.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.AvailableRegionsDTOMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.RegionLevelMapper;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class AvailableRegionsRepositoryImpl_Factory implements Factory<AvailableRegionsRepositoryImpl> {
  private final Provider<LocationRegionsApiClient> apiClientProvider;

  private final Provider<AvailableRegionsDTOMapper> availableRegionsDTOMapperProvider;

  private final Provider<RegionLevelMapper> regionLevelMapperProvider;

  /**
   * Each call asks all three providers again and builds a fresh repository. This factory caches
   * nothing, so any sharing depends on what the providers return.
   */
  @Override
  public AvailableRegionsRepositoryImpl get() {
    return newInstance(apiClientProvider.get(), availableRegionsDTOMapperProvider.get(), regionLevelMapperProvider.get());
  }

  private AvailableRegionsRepositoryImpl_Factory(Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<AvailableRegionsDTOMapper> availableRegionsDTOMapperProvider,
      Provider<RegionLevelMapper> regionLevelMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.availableRegionsDTOMapperProvider = availableRegionsDTOMapperProvider;
    this.regionLevelMapperProvider = regionLevelMapperProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. Providers are stored
   * without null checks, so a null one fails only later, when get calls it.
   */
  public static AvailableRegionsRepositoryImpl_Factory create(
      Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<AvailableRegionsDTOMapper> availableRegionsDTOMapperProvider,
      Provider<RegionLevelMapper> regionLevelMapperProvider) {
    return new AvailableRegionsRepositoryImpl_Factory(apiClientProvider, availableRegionsDTOMapperProvider, regionLevelMapperProvider);
  }

  public static AvailableRegionsRepositoryImpl newInstance(LocationRegionsApiClient apiClient,
      AvailableRegionsDTOMapper availableRegionsDTOMapper, RegionLevelMapper regionLevelMapper) {
    return new AvailableRegionsRepositoryImpl(apiClient, availableRegionsDTOMapper, regionLevelMapper);
  }
}
