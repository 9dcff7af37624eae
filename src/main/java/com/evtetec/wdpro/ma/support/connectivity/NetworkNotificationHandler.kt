/*
 * Forwards handler messages to a weakly held listener: CONNECTED and DISCONNECTED codes become
 * connected and disconnected calls, and any other code is ignored. runBlocking runs each suspend
 * call to completion before handleMessage returns, and a listener that has been collected receives
 * nothing.
 */
package com.evtetec.wdpro.ma.support.connectivity

import android.net.Network
import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking

class NetworkNotificationHandler(
    networkStatusListener: NetworkStatusListener
) : Handler() {

    private val weakStatusListener = WeakReference(networkStatusListener)

    override fun handleMessage(msg: Message) {
        runBlocking {
            when (msg.what) {
                MessageCode.CONNECTED-> {
                    // A CONNECTED message must carry a Network in obj, or the cast throws.
                    weakStatusListener.get()?.connected(msg.obj as Network)
                }
                MessageCode.DISCONNECTED -> {
                    weakStatusListener.get()?.disconnected()
                }
            }
        }
    }

    interface NetworkStatusListener {
        suspend fun connected(network: Network)
        suspend fun disconnected()
    }

    object MessageCode {
        const val CONNECTED = 347640
        const val DISCONNECTED = 347639
    }
}
