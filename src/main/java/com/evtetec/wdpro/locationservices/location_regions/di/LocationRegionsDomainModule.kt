/*
 * Wraps each repository in its use case and exposes it only through the generic BaseIOUseCase
 * type. Consumers therefore depend on the request-parameter and result types, not on the concrete
 * use case class. Each binding is a singleton holding one repository, and Dagger tells the three
 * bindings apart only by their type arguments.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationsRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.AvailableRegionsRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadSingleGuestGPSLocationsUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource.GetAvailableRegionsUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocationRegionsDomainModule {

    /**
     * The key is BaseIOUseCase of AvailableRegionsRequestParams and AvailableRegionsDTO; a second
     * provider for the same pair in the component would be a duplicate binding.
     */
    @Singleton
    @Provides
    fun provideGetAvailableRegionsUseCase(
        repo: AvailableRegionsRepository
    ): BaseIOUseCase<AvailableRegionsRequestParams, AvailableRegionsDTO> {
        return GetAvailableRegionsUseCase(repo)
    }

    /**
     * Yields ClientConfigDTO, whose configurations ClientConfigThresholdDTORetriever scans in
     * order. For example, with a battery level of 0.4 and thresholds 0.5 then 0.2, the first entry
     * fails and the second is chosen. If no threshold is below the level, the last entry is
     * chosen. A negative level is treated as 1.
     */
    @Singleton
    @Provides
    fun provideGetRemoteConfigUseCase(
        repo: RemoteConfigRepository
    ): BaseIOUseCase<RemoteConfigRequestParams, ClientConfigDTO> {
        return GetRemoteConfigUseCase(repo)
    }

    /**
     * Internal, so only Kotlin code in the same module can call this provider directly; its result
     * pairs the upload request params with a BaseServiceResponse.
     */
    @Singleton
    @Provides
    internal fun provideUploadSingleGuestGPSLocationsUseCase(
        repo: UploadSingleGuestGPSLocationsRepository
    ): BaseIOUseCase<UploadSingleGuestGPSLocationsRequestParams, BaseServiceResponse> {
        return UploadSingleGuestGPSLocationsUseCase(repo)
    }
}
