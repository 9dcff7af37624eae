package com.evtetec.commerce.hkdlcommercelib.features.membership.data

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.features.membership.data.response.ProfileRoleBenefitsResponse
import com.evtetec.hkdlcore.data.datasource.entity.A2SAccessTokenNotFoundError
import com.evtetec.hkdlprofile.data.repository.LoginTokenRepository
import javax.inject.Inject

/**
 * Repository responsible for retrieving Profile Role Benefits mixing remote and local cached data.
 *
 * This repository acts as the central point for Profile Role Benefits operations.
 * It determines which source should be used based on internal logic
 * and ensures clients can consume a unified API.
 *
 * @property remoteProfileRoleBenefitsDataSource Remote backend data source.
 */
class ProfileRoleBenefitsRepository @Inject constructor(
    private val remoteProfileRoleBenefitsDataSource: RemoteProfileRoleBenefitsDataSource,
    private val loginTokenRepository: LoginTokenRepository,
    private val applicationContext: Context
) {

    /**
     * Holds one response, returned for any poiCode until cleanCacheData clears it.
     */
    private var profileRoleBenefitsResponse: ProfileRoleBenefitsResponse? = null

    fun cleanCacheData() {
        profileRoleBenefitsResponse = null
    }

    fun getCachedProfileRoleBenefits(): ProfileRoleBenefitsResponse? = profileRoleBenefitsResponse

    suspend fun getProfileRoleBenefits(
        poiCode: String
    ): ProfileRoleBenefitsResponse {
        // A cache hit returns early, so no token lookup or network call happens.
        getCachedProfileRoleBenefits()?.let {
            return it
        }
        // A missing token throws before any request is made and leaves the cache empty.
        val token = loginTokenRepository.getProfileA2SAccessToken(applicationContext)
            ?: throw A2SAccessTokenNotFoundError()

        return remoteProfileRoleBenefitsDataSource.getProfileRoleBenefits(
            profileA2SAccessToken = token,
            poiCode = poiCode,
        ).also {
            // Only a successful response is cached; a thrown error leaves the cache null so the
            // next call tries again.
            profileRoleBenefitsResponse = it
        }
    }
}
