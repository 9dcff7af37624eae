/*
 * Runs a callback under high trust, re-authenticating through the navigator first when needed.
 */
package com.evtetec.wdpro.ma.support.authentication

import kotlinx.coroutines.Job

interface MAHighTrustAuthenticationExecutor {
    fun executeInHighTrust(
        onHighTrust: suspend () -> Unit,
        onHighTrustError: suspend () -> Unit,
        loginNavigator: MALoginNavigator
    ): Job
}
