/*
 * Uploads GPS locations for a single guest by handing the parameters to the injected repository
 * and returning its fetched response unchanged.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationsRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse

import javax.inject.Inject

/**
 * The repository arrives through the injected constructor and is the class's only collaborator.
 */
class UploadSingleGuestGPSLocationsUseCase @Inject constructor(
    private val repo: UploadSingleGuestGPSLocationsRepository
) : BaseIOUseCase<UploadSingleGuestGPSLocationsRequestParams, BaseServiceResponse>() {
    
    override suspend fun execute(parameters: UploadSingleGuestGPSLocationsRequestParams): BaseServiceResponse {
        // There is no error handling here, so exceptions from request or fetch propagate out of
        // execute.
        return repo.request(parameters).fetch()
    }
}
