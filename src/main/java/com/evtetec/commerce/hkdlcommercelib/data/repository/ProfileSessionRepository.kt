/*
 * Wraps the local session data source: it reads the session token, which may be null, and offers a
 * suspending sign-out that returns the data source's Result unchanged.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProfileSessionDataSource
import javax.inject.Inject

class ProfileSessionRepository @Inject constructor(
    private val localSessionDataSource: LocalProfileSessionDataSource
) {

    fun getSessionToken(): String? {
        return localSessionDataSource.getSessionToken()
    }

    suspend fun signOut(): LocalProfileSessionDataSource.Result {
        return localSessionDataSource.signOut()
    }
}
