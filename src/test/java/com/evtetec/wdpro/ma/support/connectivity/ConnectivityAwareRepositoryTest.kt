/*
 * Checks that ConnectivityAwareRepository.executeServiceCall runs the service call only when the
 * notifier reports an internet connection. For any other status it expects a Failure carrying
 * NoConnectionException, with the call never made. call() builds a notifier fixed to one status,
 * with observer methods that do nothing. It runs the call under runBlocking and returns the result
 * together with how many times the block ran.
 */
package com.evtetec.wdpro.ma.support.connectivity

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier.ConnectivityStatus
import com.evtetec.wdpro.ma.support.connectivity.errors.NoConnectionException
import com.evtetec.wdpro.ma.support.connectivity.repository.ConnectivityAwareRepository
import com.evtetec.wdpro.ma.support.core.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConnectivityAwareRepositoryTest {

    /**
     * Minimal subclass so the test can construct a repository around its own notifier.
     */
    private class Repository(notifier: ConnectivityStatusNotifier) : ConnectivityAwareRepository(notifier)

    private fun call(status: ConnectivityStatus): Pair<Result<String>, Int> {
        var calls = 0
        val notifier = object : ConnectivityStatusNotifier {
            override suspend fun getCurrentConnectivityStatus() = status
            override fun addConnectivityStatusObserver(observer: ConnectivityStatusNotifier.ConnectivityStatusObserver) {}
            override fun removeConnectivityStatusObserver(observer: ConnectivityStatusNotifier.ConnectivityStatusObserver) {}
        }
        val result = runBlocking {
            Repository(notifier).executeServiceCall {
                calls++
                Result.Success("passes")
            }
        }
        return result to calls
    }

    @Test
    fun theServiceIsCalledOnlyWithAnInternetConnection() {
        // ShadowNetwork.newInstance(1) supplies the Network that InternetConnectionAvailable
        // carries. The expected outcome is Success("passes") with exactly one call.
        assertEquals(Result.Success("passes") to 1, call(ConnectivityStatus.InternetConnectionAvailable(ShadowNetwork.newInstance(1))))

        // Both NoInternetConnection and Undefined are expected to count as no connection: zero
        // calls and a NoConnectionException failure.
        for (status in listOf(ConnectivityStatus.NoInternetConnection, ConnectivityStatus.Undefined)) {
            val (result, calls) = call(status)
            assertEquals(0, calls)
            assertTrue((result as Result.Failure).exception is NoConnectionException)
        }
    }
}
