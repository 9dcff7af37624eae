/*
 * Thin domain wrapper that sends sign-out and session-token lookups to the profile session
 * repository and reads the profile web base URL from the injected environment.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProfileSessionDataSource
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import javax.inject.Inject

class ProfileSessionUseCase @Inject constructor(
    private val profileSessionRepository: ProfileSessionRepository,
    private val profileEnv: HKDLProfileEnvironment
) {
    suspend fun signOut(): LocalProfileSessionDataSource.Result = profileSessionRepository.signOut()

    /**
     * Read straight from the environment object, not from the repository.
     */
    fun getProfileBaseWebUrl(): String = profileEnv.HKDLProfileWebViewBaseUrl

    fun getSessionToken(): String? = profileSessionRepository.getSessionToken()
}
