/*
 * Loads a guest's eligibility information through the repository and decides per call whether to
 * force a remote refresh or allow cached data. The decision compares the age of the repository's
 * last cache refresh against a TTL. The TTL is fixed at construction from an optional injected
 * value.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment

import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.eligibility.MmdpGuestEligibilityInformation
import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpEligibilityInformationRepository
import com.evtetec.wdpro.mmdp.data.task.di.MmdpEligibilityCacheTtl
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Use case which loads [MmdpGuestEligibilityInformation] from remote, if it has been some time since the cache has
 * been refreshed, or loads from the cache otherwise.
 */
class MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase @Inject constructor(
    private val eligibilityInformationRepository: MmdpEligibilityInformationRepository,
    @MmdpEligibilityCacheTtl cacheTtlInMillis: Long?
) : MmdpGetGuestEligibilityInformation {
    /**
     * A null TTL becomes 12 hours, and any value below 4 hours is raised to 4 hours. For example,
     * an injected 1 hour (3,600,000 ms) becomes 14,400,000 ms, while 6 hours stays as it is.
     */
    private val cacheTtlInMillis: Long = cacheTtlInMillis?.coerceAtLeast(minimumTtlInMillis) ?: defaultTtlInMillis

    companion object {
        private val defaultTtlInMillis = TimeUnit.HOURS.toMillis(12)
        private val minimumTtlInMillis = TimeUnit.HOURS.toMillis(4)
    }

    override suspend fun invoke(swid: String): Result<MmdpGuestEligibilityInformation> {
        val cacheTtlInMinutes = TimeUnit.MILLISECONDS.toMinutes(cacheTtlInMillis)
        val lastCacheRefresh = eligibilityInformationRepository.getLastCacheRefreshInMillis()
        val timeSinceLastCacheRefresh = DateUtils.now().time - lastCacheRefresh
        val minutesSinceLastCacheRefresh = TimeUnit.MILLISECONDS.toMinutes(timeSinceLastCacheRefresh)

        return eligibilityInformationRepository.getGuestEligibilityInformation(
            swid,
            when {
                // A zero timestamp is treated as never refreshed and forces a refresh. Otherwise
                // the refresh is forced only when the age strictly exceeds the TTL: with a 4-hour
                // TTL, a refresh 5 hours ago (18,000,000 ms) forces one, while an age of exactly
                // 14,400,000 ms uses the cache.
                lastCacheRefresh == 0L || timeSinceLastCacheRefresh > cacheTtlInMillis -> {
                    MmdpEligibilityInformationRepository.CacheBehavior.ForceCacheRefresh
                }

                else -> MmdpEligibilityInformationRepository.CacheBehavior.UseCacheIfAvailable
            }
        )
    }
}
