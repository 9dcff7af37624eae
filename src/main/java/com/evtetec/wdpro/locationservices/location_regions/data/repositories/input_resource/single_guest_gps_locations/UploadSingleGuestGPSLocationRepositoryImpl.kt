/*
 * Uploads one guest's batch of GPS points and reports only whether the upload succeeded. The
 * request mapper turns the params into a transport request, the API client's input resource sends
 * it, and the reply is folded into a BaseServiceResponse. All three steps sit inside the lambda
 * handed to BaseRepository.FetchOperation, so they run whenever that operation invokes it.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse
import com.evtetec.wdpro.locationservices.location_regions.domain.common.getErrorMessage
import com.evtetec.wdpro.locationservices.location_regions.domain.common.isSuccessful
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient

import javax.inject.Inject

class UploadSingleGuestGPSLocationRepositoryImpl @Inject constructor(
    private val apiClient: LocationRegionsApiClient,
    private val requestMapper: DTOToUploadSingleGuestGPSRequestMapper
) : UploadSingleGuestGPSLocationsRepository {
    override suspend fun request(input: UploadSingleGuestGPSLocationsRequestParams): BaseRepository.FetchOperation<BaseServiceResponse> =
        BaseRepository.FetchOperation<BaseServiceResponse> {
            val uploadRequest = requestMapper.map(input)
            // Nothing here catches exceptions, so a throw from the mapper or the network call
            // leaves the lambda unchanged.
            val response = apiClient.inputResource().uploadSingleGuestGPSLocations(uploadRequest)
            // The reply is reduced to a success flag and an error message through the isSuccessful
            // and getErrorMessage extensions; no response body data is kept.
            BaseServiceResponse(
                isSuccess = response.isSuccessful(),
                errorMessage = response.getErrorMessage()
            )
        }
}
