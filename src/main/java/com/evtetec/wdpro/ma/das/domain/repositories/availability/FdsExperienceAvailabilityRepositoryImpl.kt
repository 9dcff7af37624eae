/*
 * Fetches experience availability from the API client on the IO dispatcher and maps each raw
 * response into domain entries, returning a Result instead of throwing. The login check, the
 * choice between the all-parks call and the single-park call, and the mapping all run inside one
 * withContext block. Any exception from them therefore reaches the same catch and becomes a
 * Failure.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper.FdsAvailabilityResponseMapper
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.availabilityv2.GetExperiencesAvailabilityForParkPayload
import com.evtetec.wdpro.ma.support.core.result.MAResultExtensions
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.map

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
class FdsExperienceAvailabilityRepositoryImpl @Inject constructor(
    private val apiClient: DasVasApiClient,
    private val authenticationManager: AuthenticationManager,
    private val responseMapper: FdsAvailabilityResponseMapper
) : FdsExperienceAvailabilityRepository, MAResultExtensions {

    override suspend fun getAllAvailability(parkId: String?): Result<List<DasExperienceAvailabilityResponse>> {
        try {
            val response: List<DasExperienceAvailabilityResponse> = withContext(Dispatchers.IO) {
                // A null user identifier makes check throw IllegalStateException before any
                // network call, and the catch below turns it into Failure.
                check(authenticationManager.getUserSwid() != null) { "User is not logged-in" }

                // Both null and empty parkId take the unfiltered call, so passing "" behaves
                // exactly like passing null.
                if (parkId.isNullOrEmpty()) {
                    apiClient.availabilityV2Resource().getExperiencesAvailability()
                        .map { responseMapper(it) }
                } else {
                    apiClient.availabilityV2Resource().getExperiencesAvailabilityForPark(
                        request = GetExperiencesAvailabilityForParkPayload(
                            pathParameters = GetExperiencesAvailabilityForParkPayload.PathParameters(
                                parkId = parkId
                            )
                        )
                    ).map { responseMapper(it) }
                }
            }

            return Result.Success(response)
        } catch (throwable: Exception) {
            // Catching Exception also covers the mapper's IllegalStateException and
            // IllegalArgumentException for incomplete records, so one bad entry fails the whole
            // list.
            return Result.Failure(throwable)
        }
    }
}
