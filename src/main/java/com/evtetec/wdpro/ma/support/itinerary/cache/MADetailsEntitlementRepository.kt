package com.evtetec.wdpro.ma.support.itinerary.cache

import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * Looks up entitlement details by planId and wraps the outcome in a Result.
 */
interface MADetailsEntitlementRepository {

    /**
     * Retrieve entitlement details for a specific planId
     */
    suspend fun getEntitlementDetails(planId: String): Result<MAEntitlementDetails>

    /**
     * Invalidates the local cache.
     */
    fun invalidateCache()
}
