/*
 * Fetches the available regions by passing the request parameters to the injected repository and
 * returning the resulting DTO as is, with no mapping to a domain model.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.AvailableRegionsRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase

import javax.inject.Inject

class GetAvailableRegionsUseCase @Inject constructor(
    private val repo: AvailableRegionsRepository
) : BaseIOUseCase<AvailableRegionsRequestParams, AvailableRegionsDTO>() {
    
    override suspend fun execute(parameters: AvailableRegionsRequestParams): AvailableRegionsDTO {
        // Each call issues a new request; no result is cached here, and failures propagate to the
        // caller.
        return repo.request(parameters).fetch()
    }
}
