/*
 * Starts re-authentication and reports its outcome as a flow of SUCCESS or FAILED.
 */
package com.evtetec.wdpro.ma.support.authentication

import kotlinx.coroutines.flow.Flow

interface MALoginNavigator {

    enum class LoginResult {
        SUCCESS, FAILED
    }

    fun requestReAuthentication(): Flow<LoginResult>
}
