/*
 * Reports whether any internet-capable network is available. A ConnectivityManager callback turns
 * network events into Handler messages, and the handler is built with this object as its listener.
 * connected and disconnected notify observers and then store the latest status, one at a time
 * under a Mutex. Losing the last network only posts a delayed no-connection message, which a new
 * network cancels, so gaps shorter than the delay are not reported. On the injected lifecycle's
 * ON_DESTROY, observers are cleared and the callback is unregistered.
 */
package com.evtetec.wdpro.ma.support.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier.ConnectivityStatus
import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier.ConnectivityStatusObserver
import com.evtetec.wdpro.ma.support.connectivity.NetworkNotificationHandler.NetworkStatusListener
import com.evtetec.wdpro.ma.support.connectivity.di.NetworkConnectivityStatusNotifierLifecycle

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConnectivityServiceStatusNotifier @Inject constructor(
        private val connectivityManager: ConnectivityManager,
        @NetworkConnectivityStatusNotifierLifecycle lifecycle: Lifecycle
) : ConnectivityStatusNotifier, NetworkStatusListener, LifecycleObserver {

    companion object {
        /**
         * These are Handler message codes used by NetworkCallback; they only need to differ from
         * each other.
         */
        const val NO_INTERNET_CONNECTION_MSG: Int = 347639
        const val CONNECTED_TO_INTERNET_MSG: Int = 347640
        const val DELAY_BEFORE_NOTIFYING_NO_CONNECTION: Long = 1000
        /**
         * This is the single wait in getCurrentConnectivityStatus, and it is longer than the 1000
         * ms disconnection delay.
         */
        const val CONNECTION_STATUS_TIMEOUT: Long = 1300
    }

    /**
     * This field holds the handler strongly, so the callback's weak reference stays reachable
     * while this notifier lives.
     */
    private val networkNotificationHandler = NetworkNotificationHandler(this)
    private val networkCallback: NetworkCallback = NetworkCallback(networkNotificationHandler)
    /**
     * The list is guarded by synchronizing on itself. notifyObservers calls observers on a copy
     * made outside the lock, so observers may add or remove themselves during a callback.
     */
    private val connectivityStatusObserverList = ArrayList<ConnectivityStatusObserver>()
    private val connectivityStatusLock = Mutex()

    /**
     * This is volatile because getCurrentConnectivityStatus reads it without taking the Mutex.
     */
    @Volatile
    private var connectivityStatus: ConnectivityStatus? = null


    init {
        // Registration happens in the constructor, so callbacks can arrive before any observer is
        // added.
        lifecycle.addObserver(this)

        //Register with ConnectivityManage
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback)
    }

    private fun notifyObservers(connectivityStatus: ConnectivityStatus) {
        synchronized(connectivityStatusObserverList) { connectivityStatusObserverList.toList() }
                .forEach { it.onConnectivityStatusChanged(connectivityStatus) }
    }

    override fun addConnectivityStatusObserver(connectivityStatusObserver: ConnectivityStatusObserver) {
        synchronized(connectivityStatusObserverList) {
            connectivityStatusObserverList.add(connectivityStatusObserver)
        }
    }

    override suspend fun connected(network: Network) {
        connectivityStatusLock.withLock {
            val newConnectivityStatus = ConnectivityStatus.InternetConnectionAvailable(network)
            // Observers run before the field is updated, so an observer that reads the current
            // status inside its callback still gets the previous value.
            notifyObservers(newConnectivityStatus)
            connectivityStatus = newConnectivityStatus
        }
    }

    override suspend fun disconnected() {
        connectivityStatusLock.withLock {
            val newConnectivityStatus = ConnectivityStatus.NoInternetConnection
            notifyObservers(newConnectivityStatus)
            connectivityStatus = newConnectivityStatus
        }
    }

    override suspend fun getCurrentConnectivityStatus(): ConnectivityStatus {
        //if no connection change has been notified yet, wait for one until a timeout before falling back to Undefined
        connectivityStatus ?: let {
            delay(CONNECTION_STATUS_TIMEOUT)
            connectivityStatus
        } ?: let {
            return ConnectivityStatus.Undefined
        }
        return connectivityStatus ?: ConnectivityStatus.Undefined
    }

    override fun removeConnectivityStatusObserver(connectivityStatusObserver: ConnectivityStatusObserver) {
        synchronized(connectivityStatusObserverList) {
            // add allows duplicates, and remove drops only the first matching entry.
            connectivityStatusObserverList.remove(connectivityStatusObserver)
        }
    }

    /**
     * unregister from [ConnectivityManager]
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterFromNetworkNotifications() {
        synchronized(connectivityStatusObserverList) {
            connectivityStatusObserverList.clear()
        }
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Receives internet connectivity changes and forwards them to the handler
     */
    private class NetworkCallback(handler: Handler) : ConnectivityManager.NetworkCallback() {

        private val weakHandler: WeakReference<Handler> = WeakReference(handler)

        /**
         * This counts the internet networks currently available, so losing one of several does not
         * report a disconnection.
         */
        @Volatile
        private var availableInternetNetworks = 0

        override fun onAvailable(network: Network) {
            availableInternetNetworks++
            //Cancel previous delayed notifications about network lost
            weakHandler.get()?.apply {
                // This cancels a no-connection message still pending from an onLost within the
                // last 1000 ms, so observers never see that gap.
                removeMessages(NO_INTERNET_CONNECTION_MSG)

                //Dispatch network connected
                val message = Message.obtain()
                message.what = CONNECTED_TO_INTERNET_MSG
                message.obj = network
                sendMessage(message)
            }
        }

        override fun onLost(network: Network) {
            availableInternetNetworks--
            if (availableInternetNetworks == 0) {
                // If the handler has been collected, get() returns null and the event is dropped.
                weakHandler.get()?.apply {
                    //Dispatch delayed network disconnected
                    val message = Message.obtain()
                    message.what = NO_INTERNET_CONNECTION_MSG
                    sendMessageDelayed(message, DELAY_BEFORE_NOTIFYING_NO_CONNECTION)
                }
            }
        }
    }
}
