/*
 * Reads the guest token status on the IO context, then on the main scope either runs onHighTrust
 * at once or waits for one re-authentication result to choose the callback.
 */
package com.evtetec.wdpro.ma.support.authentication

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import kotlinx.coroutines.flow.first
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MAHighTrustAuthenticationExecutorImpl(
    private val dispatcherIO: CoroutineContext,
    private val authenticationManager: AuthenticationManager,
) :
    MAHighTrustAuthenticationExecutor {

    override fun executeInHighTrust(
        onHighTrust: suspend () -> Unit,
        onHighTrustError: suspend () -> Unit,
        loginNavigator: MALoginNavigator
    ): Job {

        // Each call creates a new MainScope, so the returned Job is the only handle for cancelling
        // it.
        return MainScope().launch {

            val isAlreadyHighTrust = withContext(dispatcherIO) {
                val authTokenStatus = authenticationManager.guestAuthTokenStatus
                // A null status counts as not high trust.
                authTokenStatus != null && authTokenStatus.isHighTrust
            }
            if (isAlreadyHighTrust) {
                onHighTrust.invoke()
            } else {
                // first takes one result and stops collecting; if the flow completes without
                // emitting, it throws and neither callback runs.
                val loginResult =
                    loginNavigator.requestReAuthentication().first()
                if (loginResult == MALoginNavigator.LoginResult.SUCCESS) {
                    onHighTrust.invoke()
                } else {
                    onHighTrustError.invoke()
                }
            }
        }
    }
}
