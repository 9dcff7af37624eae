/*
 * Fetches a plan's itinerary from the cache client on the IO dispatcher, maps it to
 * MAEntitlementDetails, and returns Result.Success, or Result.Failure for any Exception thrown
 * along the way. invalidateCache forwards to the client's invalidate and reports a failure to
 * crashHelper without rethrowing it.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.itinerary.cache.mapper.MALineEntitlementToEntitlementDetailsMapper
import com.evtetec.wdpro.service.business.DestinationCode
import com.evtetec.wdpro.service.business.ItineraryServiceCallSource
import app.tracking.CrashHelper
import itinerary.request.PlanRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plugin.registry.ItineraryCacheApiClient
import javax.inject.Inject

class MADetailsEntitlementItineraryRepositoryImpl @Inject constructor(
    private val itineraryCacheApiClient: ItineraryCacheApiClient,
    private val responseMapper: MALineEntitlementToEntitlementDetailsMapper,
    private val parkAppConfiguration: AppConfig,
    private val crashHelper: CrashHelper,
) : MADetailsEntitlementRepository {

    override suspend fun getEntitlementDetails(planId: String): Result<MAEntitlementDetails> {
        return try {
            withContext(Dispatchers.IO) {
                // The request carries the plan id, a fixed call source and the destination code
                // from AppConfig. DestinationCode.valueOf throws for a code that matches no
                // constant, which ends as Result.Failure.
                val response = itineraryCacheApiClient.retrieveItinerary(
                    PlanRequest.PlanRequestBuilder(planId)
                        .setItineraryServiceCallSource(ItineraryServiceCallSource.RENLATIX)
                        .setDestinationCode(DestinationCode.valueOf(parkAppConfiguration.destinationCode))
                        .build()
                )
                Result.Success(responseMapper.map(response))
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override fun invalidateCache() {
        try {
            itineraryCacheApiClient.invalidate()
        } catch (e: Exception) {
            // The exception is recorded as handled and is not passed on to the caller.
            crashHelper.recordHandledException(e)
            Result.Failure(e)
        }
    }
}
