/*
 * Defines how a guest's eligibility is looked up by swid, either from cached or fresh data, and
 * how the time of the last refresh is read.
 */
package com.evtetec.wdpro.mmdp.data.repositories.enrollment

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.eligibility.MmdpGuestEligibilityInformation

interface MmdpEligibilityInformationRepository {

    /**
     * Defaults to UseCacheIfAvailable, so a refresh happens only when the caller asks for one.
     */
    suspend fun getGuestEligibilityInformation(
        swid: String,
        cacheBehavior: CacheBehavior = CacheBehavior.UseCacheIfAvailable
    ): Result<MmdpGuestEligibilityInformation>

    fun getLastCacheRefreshInMillis(): Long

    /**
     * Sealed, so a when over it covers both cases without an else.
     */
    sealed class CacheBehavior {
        object ForceCacheRefresh : CacheBehavior()
        object UseCacheIfAvailable : CacheBehavior()
    }
}
