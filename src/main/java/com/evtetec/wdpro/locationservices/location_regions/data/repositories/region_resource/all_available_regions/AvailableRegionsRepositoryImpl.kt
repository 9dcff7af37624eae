/*
 * Fetches the available regions from the API client's region resource and turns the response into
 * an AvailableRegionsDTO. Before the call, RegionLevelMapper converts the requested level. After
 * the call, AvailableRegionsDTOMapper converts the response. Both steps sit inside the fetch body
 * handed to FetchOperation.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.AvailableRegionsDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.RegionLevelMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient
import javax.inject.Inject

class AvailableRegionsRepositoryImpl @Inject constructor(
    private val apiClient: LocationRegionsApiClient,
    private val availableRegionsDTOMapper: AvailableRegionsDTOMapper,
    private val regionLevelMapper: RegionLevelMapper
): AvailableRegionsRepository {

    override suspend fun request(input: AvailableRegionsRequestParams): BaseRepository.FetchOperation<AvailableRegionsDTO> {
        // request itself makes no API call; it only wraps the work in this lambda. A null response
        // makes requireNotNull throw IllegalArgumentException instead of reaching the mapper.
        return BaseRepository.FetchOperation(fetchBody = {
            val response = apiClient
                .regionResource()
                .getAvailableRegions(
                    regionLevelMapper.map(input.level),
                    input.parentRegionId,
                    input.includeParentRegion
                )
            availableRegionsDTOMapper.map(requireNotNull(response))
        })
    }
}
