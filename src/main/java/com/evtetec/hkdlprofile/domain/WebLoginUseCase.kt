/*
 * Puts the login token and auth token repositories and the profile use case behind one set of
 * suspend calls for web login. Return URLs are built from a fixed deep-link callback, JWTs are
 * fetched for them, and authorization JWTs are exchanged for authorize data. Token migration reads
 * a stored old profile session token, trades it for new authorize data and then loads the
 * dashboard. Username and password login go straight to the profile use case.
 */
package com.evtetec.hkdlprofile.domain

import com.evtetec.hkdlprofile.data.repository.AuthTokenGenerationRepository
import com.evtetec.hkdlprofile.data.repository.LoginTokenRepository
import com.evtetec.hkdlprofile.entity.data.AuthorizeData
import com.evtetec.hkdlprofile.entity.network.AuthorizeRequest
import com.evtetec.hkdlprofile.login.viewmodels.entity.TokenMigrationError
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginAssertionResponse
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse

import java.net.URLEncoder

import javax.inject.Inject

class WebLoginUseCase @Inject constructor(private val loginTokenRepository: LoginTokenRepository,
                                          private val profileUseCase: ProfileUseCase,
                                          private val authTokenGenerationRepository: AuthTokenGenerationRepository) {

    companion object {
        const val RETURN_URL_DEEPLINK_CALLBACK = "hkdl://hkdlprofile/login"
    }

    suspend fun fetchJWT(returnUrl: String, profileSessionToken: String, regexStr: String): String = authTokenGenerationRepository.fetchJWT(returnUrl, profileSessionToken, regexStr)

    suspend fun fetchDashboard(accessToken: String) {
        profileUseCase.dashboard(accessToken)
    }

    suspend fun cleanOldToken() = loginTokenRepository.cleanOldToken()

    suspend fun handleA2SAuthCodeJwt(a2sAuthCodeJwt: String): AuthorizeData = loginTokenRepository.authorize(AuthorizeRequest(a2sAuthCodeJwt))

    suspend fun fetchReturnUrl(regexStr: String): String {
        // The callback is percent-encoded as UTF-8 before the repository gets it, so its colon and
        // slashes become %3A and %2F.
        val encodeReturnUrl = URLEncoder.encode(RETURN_URL_DEEPLINK_CALLBACK, "utf-8")
        return authTokenGenerationRepository.fetchReturnUrl(encodeReturnUrl, regexStr)
    }

    suspend fun getOldProfileSessionToken(): String? = loginTokenRepository.getOldProfileSessionToken()

    suspend fun tokenMigration(returnUrl: String): Boolean {
        try {
            // When no old token is stored, this returns false and the migration call is never
            // made.
            val oldProfileSessionToken = getOldProfileSessionToken() ?: return false
            val authorizeData = loginTokenRepository.tokenMigration(oldProfileSessionToken, returnUrl)
            // A null migration result skips the dashboard fetch, but the method still returns
            // true.
            authorizeData?.run {
                fetchDashboard(profileSessionToken)
            }
        } catch (e: Throwable) {
            throw TokenMigrationError(e)
        }
        return true
    }

    suspend fun loginAssertion(userName: String): ProfileLoginAssertionResponse = profileUseCase.loginAssertion(userName)

    suspend fun login(loginToken: String, userName: String, password: String): ProfileLoginResponse = profileUseCase.login(loginToken, userName, password)


}
