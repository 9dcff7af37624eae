/*
 * Wires the location-regions repositories for Dagger. Each repository interface is bound in one of
 * two ways: to an implementation built here from the shared API client and mappers, or to an
 * implementation Dagger constructs itself. The stateless mappers are provided as singletons from
 * this module, so every repository asking for one gets the same instance within a Singleton-scoped
 * component. LocationRegionsApiClient and RemoteConfigDataMapper come from outside this module,
 * and the remote config repository also reads from the shared-preferences store.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationsRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.AvailableRegionsRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.AvailableRegionsRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.AvailableRegionsDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.RegionLevelMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocationRegionsRepositoryModule {

    @Singleton
    @Provides
    fun provideAvailableRegionsRepository(apiClient: LocationRegionsApiClient,
                                           availableRegionsDTOMapper: AvailableRegionsDTOMapper,
                                           regionLevelMapper: RegionLevelMapper): AvailableRegionsRepository {
        return AvailableRegionsRepositoryImpl(apiClient, availableRegionsDTOMapper, regionLevelMapper)
    }

    /**
     * sharedPrefs is requested by its concrete type RemoteConfigSharedPrefs. That is a different
     * binding key from DataAccess<ClientConfigData, RemoteConfigQuery> in the storage module, so
     * Dagger resolves it through its own binding rather than through that provider method.
     */
    @Singleton
    @Provides
    fun provideRemoteConfigRepository(apiClient: LocationRegionsApiClient,
                                      remoteConfigDTOMapper: RemoteConfigDTOMapper,
                                      sharedPrefs: RemoteConfigSharedPrefs,
                                      mapper: RemoteConfigDataMapper,
                                      sourceMapper: SourceMapper): RemoteConfigRepository {
        return RemoteConfigRepositoryImpl(apiClient, remoteConfigDTOMapper, sharedPrefs, mapper, sourceMapper)
    }

    @Singleton
    @Provides
    fun provideUploadGeofenceRepository(repoImpl: UploadGeofenceEventRepositoryImpl): UploadGeofenceEventRepository {
        return repoImpl
    }

    @Provides
    @Singleton
    fun providesSourceMapper(): SourceMapper {
        return SourceMapper()
    }

    @Singleton
    @Provides
    fun provideRemoteConfigDTOMapper(): RemoteConfigDTOMapper {
        return RemoteConfigDTOMapper()
    }

    @Singleton
    @Provides
    fun provideAvailableRegionsDTOMapper(): AvailableRegionsDTOMapper {
        return AvailableRegionsDTOMapper()
    }

    @Singleton
    @Provides
    fun provideRegionLevelMapper(): RegionLevelMapper {
        return RegionLevelMapper()
    }

    @Provides
    @Singleton
    @JvmName("provideUploadSingleGuestGPSLocationRepository\$location_regions_release")
    internal fun provideUploadSingleGuestGPSLocationRepository(
            apiClient: LocationRegionsApiClient,
            requestMapper: DTOToUploadSingleGuestGPSRequestMapper
    ): UploadSingleGuestGPSLocationsRepository {
        return UploadSingleGuestGPSLocationRepositoryImpl(apiClient, requestMapper)
    }

    @Provides
    @Singleton
    @JvmName("provideDTOToUploadSingleGuestGPSRequestMapper\$location_regions_release")
    internal fun provideDTOToUploadSingleGuestGPSRequestMapper(): DTOToUploadSingleGuestGPSRequestMapper {
        return DTOToUploadSingleGuestGPSRequestMapper()
    }

}
