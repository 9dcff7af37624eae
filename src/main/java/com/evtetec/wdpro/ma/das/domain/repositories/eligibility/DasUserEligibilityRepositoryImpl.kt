/*
 * Loads the signed-in user's eligibility on the IO dispatcher. It reads first from a cache keyed
 * by SWID, and on a miss it calls the eligibility endpoint and stores the mapped response back
 * under that SWID. A mutex serializes whole calls, so a later caller checks the cache only after
 * an earlier fetch has finished storing its result.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility

import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.das.domain.model.FdsUserEligibilityResponse
import com.evtetec.wdpro.ma.das.domain.repositories.eligibility.cache.FdsUserEligibilityCache
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.eligibility.GetUserEligibilityPayload
import com.evtetec.wdpro.ma.support.core.result.MAResultExtensions
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.data
import com.evtetec.wdpro.ma.support.core.result.map
import com.evtetec.wdpro.ma.support.core.result.runCatching
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DasUserEligibilityRepositoryImpl @Inject constructor(
    private val apiClient: DasVasApiClient,
    private val authenticationManager: AuthenticationManager,
    private val userEligibilityCache: FdsUserEligibilityCache,
    private val crashHelper: CrashHelper,
) : DasUserEligibilityRepository,
    MAResultExtensions {

    /**
     * Held for the whole look-up, fetch and store sequence, so two concurrent callers cannot both
     * miss the cache and send duplicate requests.
     */
    private val mutex = Mutex()
    override suspend fun getUserEligibility(): Result<FdsUserEligibilityResponse> =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // If the SWID lookup throws or yields no data, the call returns a Failure at once,
                // before the cache or the network is touched.
                val swid = runCatching {
                    authenticationManager.getUserSwid()
                }.data ?: return@withContext Result.Failure(IllegalArgumentException("User not logged in"))

                // A cached entry for this SWID short-circuits the request, and the endpoint is
                // called only on a cache miss.
                runCatchingWith(crashHelper) {
                    userEligibilityCache.getCachedEligibility(swid)
                        ?: apiClient.eligibilityResource()
                            .getUserEligibility(
                                GetUserEligibilityPayload(GetUserEligibilityPayload.PathParameters(swid)),
                            )
                            .map {
                                // A null eligible flag makes error() throw IllegalStateException
                                // instead of building a response. parkId is copied through
                                // unchanged, including when it is null.
                                FdsUserEligibilityResponse(
                                    eligible = it.eligible ?: error("eligibility should not be null"),
                                    parkId = it.parkId,
                                )
                            }
                            .also { response ->
                                userEligibilityCache.storeResponse(swid, response)
                            }
                }
            }
        }
}
