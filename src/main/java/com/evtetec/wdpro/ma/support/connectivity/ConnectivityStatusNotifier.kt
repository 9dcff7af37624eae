package com.evtetec.wdpro.ma.support.connectivity

import android.net.Network

/**
 * Implementations report status on demand through getCurrentConnectivityStatus and push changes to
 * observers; both paths use the same ConnectivityStatus type.
 */
interface ConnectivityStatusNotifier {

    /**
     * Returns the current [ConnectivityStatus].
     */
    suspend fun getCurrentConnectivityStatus(): ConnectivityStatus

    /**
     * Sets the specified [ConnectivityStatusObserver] instance as an observer.
     */
    fun addConnectivityStatusObserver(observer: ConnectivityStatusObserver)

    /**
     * Removes the specified [ConnectivityStatusObserver] instance as an observer.
     */
    fun removeConnectivityStatusObserver(observer: ConnectivityStatusObserver)

    /**
     * Only InternetConnectionAvailable carries a Network; callers branch on the subtype, and
     * Undefined is a distinct state from NoInternetConnection.
     */
    sealed class ConnectivityStatus {
        data class InternetConnectionAvailable(val network: Network) : ConnectivityStatus()
        object NoInternetConnection : ConnectivityStatus()
        object Undefined : ConnectivityStatus()
    }

    /**
     * Interface to be implemented by objects that are interested in being
     * notified of a [ConnectivityStatusNotifier.ConnectivityStatus] change.
     */
    fun interface ConnectivityStatusObserver {
        fun onConnectivityStatusChanged(status: ConnectivityStatus)
    }
}
