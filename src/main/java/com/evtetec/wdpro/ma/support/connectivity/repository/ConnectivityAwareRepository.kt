/*
 * Base for repositories that run service calls only when connected: executeServiceCall asks the
 * notifier for the current status and runs the call only when internet is available.
 */
package com.evtetec.wdpro.ma.support.connectivity.repository

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier
import com.evtetec.wdpro.ma.support.connectivity.errors.NoConnectionException
import com.evtetec.wdpro.ma.support.core.result.Result

abstract class ConnectivityAwareRepository(
        private val connectionStatusNotifier: ConnectivityStatusNotifier
) {
    suspend fun <T> executeServiceCall(serviceCall: suspend () -> Result<T>): Result<T> {
        // Both NoInternetConnection and Undefined return a NoConnectionException failure without
        // running the call.
        return if(connectionStatusNotifier.getCurrentConnectivityStatus()
                .let { it is ConnectivityStatusNotifier.ConnectivityStatus.InternetConnectionAvailable }) {
            serviceCall()
        } else {
            Result.Failure(NoConnectionException())
        }
    }
}
