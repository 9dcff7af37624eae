/*
 * Turns an UploadGeofenceEventRequestParams into a deferred upload. The mapper builds the API
 * request, the input-resource client sends it, and the reply is reduced to a BaseServiceResponse
 * that carries only a success flag and an error message.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.mapper.DTOToUploadGeofenceEventRequestMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model.UploadGeofenceEventRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse
import com.evtetec.wdpro.locationservices.location_regions.domain.common.getErrorMessage
import com.evtetec.wdpro.locationservices.location_regions.domain.common.isSuccessful
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient

import javax.inject.Inject

class UploadGeofenceEventRepositoryImpl @Inject constructor(
    private val apiClient: LocationRegionsApiClient,
    private val mapper: DTOToUploadGeofenceEventRequestMapper
) : UploadGeofenceEventRepository {

    /**
     * Mapping and the network call sit inside the fetchBody lambda, so returning from request does
     * not send anything yet. They run only when that lambda is invoked.
     */
    override suspend fun request(input: UploadGeofenceEventRequestParams): BaseRepository.FetchOperation<BaseServiceResponse> {
        return BaseRepository.FetchOperation(
            fetchBody = {
                val request = mapper.map(input)

                apiClient.inputResource().uploadGeofenceEvent(request).run {
                    // Any content of the reply other than its success state and error message is
                    // dropped here.
                    BaseServiceResponse(
                        isSuccess = this.isSuccessful(),
                        errorMessage = this.getErrorMessage()
                    )
                }
            }
        )
    }
}
