/*
 * Uploads a geofence event: the parameters go to the injected repository, and the response it
 * fetches is returned unchanged.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model.UploadGeofenceEventRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse

import javax.inject.Inject

class UploadGeofenceEventUseCase @Inject constructor(
    private val repo: UploadGeofenceEventRepository
) : BaseIOUseCase<UploadGeofenceEventRequestParams, BaseServiceResponse>() {
    
    override suspend fun execute(parameters: UploadGeofenceEventRequestParams): BaseServiceResponse {
        // Builds the request and awaits its fetch in one expression; nothing is caught, so any
        // exception from request or fetch reaches the caller.
        return repo.request(parameters).fetch()
    }
}
