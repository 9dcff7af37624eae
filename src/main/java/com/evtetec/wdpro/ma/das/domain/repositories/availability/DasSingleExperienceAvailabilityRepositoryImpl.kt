/*
 * Fetches availability for one experience from either the v2 or the v3 availability resource of
 * the api client and turns it into the shared response model. Each method runs the request and its
 * mapper on the IO dispatcher, then wraps the mapped value in Success. Any Exception thrown along
 * the way is caught and returned as Failure, so these methods report failures through the Result
 * rather than by throwing an Exception. The v2 path is keyed by park and experience id, while the
 * v3 path takes an experience id plus a primary guest and linked guest ids. Each mapper serves one
 * path.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability

import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper.SingleExperienceAvailabilityResponseForGuestsMapper
import com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper.SingleExperienceAvailabilityResponseMapper
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.availabilityv2.GetExperienceAvailabilityForParkPayload
import com.evtetec.wdpro.ma.das.services.client.availabilityv3.GetExperiencesAvailabilityPayload
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.Result.Failure
import com.evtetec.wdpro.ma.support.core.result.Result.Success
import com.evtetec.wdpro.ma.support.core.result.map
import com.evtetec.wdpro.ma.support.core.result.toResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both mappers are called like functions, so each must provide an invoke operator.
 */
class DasSingleExperienceAvailabilityRepositoryImpl @Inject constructor(
    private val apiClient: DasVasApiClient,
    private val responseMapper: SingleExperienceAvailabilityResponseMapper,
    private val responseForGuestsMapper: SingleExperienceAvailabilityResponseForGuestsMapper
) : DasSingleExperienceAvailabilityRepository {

    /**
     * Only a thrown exception becomes Failure here, because the v2 result is not passed through
     * toResult.
     */
    override suspend fun getSingleExperienceAvailability(
        parkId: String,
        experienceId: String
    ): Result<DasExperienceAvailabilityResponse> = try {
        // Switching to IO keeps the network call and the mapping off the caller's dispatcher; the
        // value returns to the caller's context.
        val response = withContext(Dispatchers.IO) {
            apiClient.availabilityV2Resource().getExperienceAvailabilityForPark(
                payload = GetExperienceAvailabilityForParkPayload(
                    pathParameters = GetExperienceAvailabilityForParkPayload.PathParameters(
                        parkId = parkId,
                        experienceId = experienceId
                    )
                )
            ).map { responseMapper(it) }
        }
        Success(response)
    } catch (exception: Exception) {
        Failure(exception)
    }

    /**
     * primaryGuestId is sent as the guestId query parameter, and guestIds is passed unchanged as
     * linkedGuestIds.
     */
    override suspend fun getSingleExperienceAvailabilityForGuests(
        experienceId: String,
        primaryGuestId: String,
        guestIds: List<String>
    ): Result<DasExperienceAvailabilityResponse> = try {
        val response = withContext(Dispatchers.IO) {
            val result = apiClient.availabilityV3Resource().getExperiencesAvailability(
                payload = GetExperiencesAvailabilityPayload(
                    pathParameters = GetExperiencesAvailabilityPayload.PathParameters(
                        experienceId = experienceId
                    ), queryParameters = GetExperiencesAvailabilityPayload.QueryParameters(
                        guestId = primaryGuestId,
                        linkedGuestIds = guestIds
                    )
                )
            ).toResult()
            // A failed v3 request is rethrown, so the catch below returns it as a Failure.
            when (result) {
                is Success -> responseForGuestsMapper(result.data)
                is Failure -> throw result.exception
            }
        }
        Success(response)
    } catch (exception: Exception) {
        // Exceptions thrown by the request or the mapper, and a failed v3 request, reach here.
        Failure(exception)
    }
}
