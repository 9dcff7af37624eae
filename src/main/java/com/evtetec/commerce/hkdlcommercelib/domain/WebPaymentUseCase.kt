/*
 * Hands out the auth token for web payment, refusing null or empty tokens.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.hkdlcore.networks.AuthTokenManager
import javax.inject.Inject

class WebPaymentUseCase @Inject constructor(
    private val authTokenManager: AuthTokenManager
) {
    /**
     * A null or empty token throws a plain Exception, so callers must catch it.
     */
    suspend fun getWebPaymentPrerequisiteA2SToken(): String {
        authTokenManager.authToken()?.takeIf { it.isNotEmpty() }?.let { token ->
            return token
        } ?: kotlin.run {
            throw Exception("web payment didn't get valid auth token")
        }
    }
}
