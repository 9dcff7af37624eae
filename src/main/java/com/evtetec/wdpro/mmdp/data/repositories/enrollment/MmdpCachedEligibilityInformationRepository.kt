/*
 * Returns a guest's digital pass eligibility (whether they have a pass and whether they are
 * allowed one), either from the local cache or from the enrollment service. Service responses are
 * saved into the cache, and the refresh time is stamped through the injected delegate. Every
 * lookup runs under one mutex, so concurrent callers cannot all find the cache empty and each call
 * the service.
 */
package com.evtetec.wdpro.mmdp.data.repositories.enrollment

import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.flatMap
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentInformationCache
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpEnrollmentInformationService
import com.evtetec.wdpro.mmdp.data.model.eligibility.MmdpGuestEligibilityInformation
import com.evtetec.wdpro.mmdp.data.task.delegate.EnrollmentStatusRefreshTimeStampDelegate
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * @property enrollmentInformationCache The cache.
 * @param lastCacheRefreshDelegate A timestamp property delegate that records the last time the
 * cache was refreshed.
 */
class MmdpCachedEligibilityInformationRepository
@Inject
constructor(
    private val enrollmentInformationService: MmdpEnrollmentInformationService,
    private val enrollmentInformationCache: MmdpEnrollmentInformationCache,
    lastCacheRefreshDelegate: EnrollmentStatusRefreshTimeStampDelegate
) : MmdpEligibilityInformationRepository {

    /**
     * Mutex to avoid multiple calls to [getGuestEligibilityInformation] from evaluating the cache as
     * empty at the same time, This will avoid several calls to
     * [MmdpEnrollmentInformationService.invoke] over and over again.
     */
    private val eligibilityGetMutex = Mutex()

    // Reads and writes go through lastCacheRefreshDelegate rather than a backing field, so the
    // value lasts as long as that delegate keeps it.
    private var _lastCacheRefreshInMillis: Long by lastCacheRefreshDelegate

    // Sends a single-element list holding swid; inside flatMap the full response is cached and the
    // time stamped before only the two flags are returned.
    private suspend fun callEnrollmentInformationService(
        swid: String
    ): Result<MmdpGuestEligibilityInformation> =
        enrollmentInformationService(listOf(swid)).flatMap { enrollmentResponse: MmdpEligibilityResponse ->
            enrollmentInformationCache.saveEnrollmentInformation(enrollmentResponse)
            // Stamped after the save, so getLastCacheRefreshInMillis matches data already in the
            // cache.
            _lastCacheRefreshInMillis = DateUtils.now().time
            Result.Success(
                MmdpGuestEligibilityInformation(
                    enrollmentResponse.hasDigitalPass,
                    enrollmentResponse.allowedForDigitalPass
                )
            )
        }

    // The service call runs while the lock is held, so a second caller waits and then finds the
    // cache filled.
    override suspend fun getGuestEligibilityInformation(
        swid: String,
        cacheBehavior: MmdpEligibilityInformationRepository.CacheBehavior
    ): Result<MmdpGuestEligibilityInformation> = eligibilityGetMutex.withLock {
        when (cacheBehavior) {
            is MmdpEligibilityInformationRepository.CacheBehavior.ForceCacheRefresh ->
                callEnrollmentInformationService(swid)
            is MmdpEligibilityInformationRepository.CacheBehavior.UseCacheIfAvailable ->
                enrollmentInformationCache.run {
                    when {
                        // A miss fetches and fills the cache; a hit destructures positionally, so
                        // component order must stay hasDigitalPass then allowedForDigitalPass.
                        isCacheAvailable().not() -> callEnrollmentInformationService(swid)
                        else -> getEnrollmentInformation()
                            .let { (hasDigitalPass, allowedForDigitalPass) ->
                                MmdpGuestEligibilityInformation(hasDigitalPass, allowedForDigitalPass)
                            }
                            .let { Result.Success(it) }
                    }
                }
        }
    }

    // Reads without the mutex, so it can run during a refresh in progress.
    override fun getLastCacheRefreshInMillis(): Long = _lastCacheRefreshInMillis
}
